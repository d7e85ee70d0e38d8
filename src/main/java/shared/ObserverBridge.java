package shared;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** Hands each value a LiveData delivers to the given action. */
public final class ObserverBridge implements Observer<Object> {
    public final int kind;
    public final Function1<Object, ?> action;

    public ObserverBridge(int kind, Function1<Object, ?> action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onChanged(Object value) {
        action.invoke(value);
    }
}
