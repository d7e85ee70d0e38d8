package app.ui.listener;

/**
 * Shared callback that does nothing with its Boolean. A null still throws on unboxing.
 */
public final class BooleanIgnoringCallback extends h.r.b.i_2 implements h.r.a.l_2 {

  public static final BooleanIgnoringCallback INSTANCE = new BooleanIgnoringCallback();

  public BooleanIgnoringCallback() {
    super(1);
  }

  @Override
  public Object i(Object obj) {
    Boolean bool = (Boolean) obj;
    bool.booleanValue();
    return h.m_2.a;
  }
}
