/*
 * A shared, stateless one-argument Kotlin function that unboxes a Boolean result, ignores it and
 * returns Unit; a null argument throws NullPointerException.
 */
package app.ui.listener;

public final class ResultIgnoringCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

  public static final ResultIgnoringCallback INSTANCE = new ResultIgnoringCallback();

  public ResultIgnoringCallback() {
    super(1);
  }

  @Override
  public Object invoke(Object obj) {
    Boolean bool = (Boolean) obj;
    bool.booleanValue();
    return kotlin.Unit.INSTANCE;
  }
}
