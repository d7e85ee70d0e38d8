/*
 * A two-argument callback that takes a tool and its position and does nothing; one shared instance
 * serves wherever such a callback is required.
 */
package app.ui.listener;

import app.translate.PdfToolModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NoOpDataCallback extends Lambda implements Function2 {
    public static final NoOpDataCallback instance;

    static {
        instance = new NoOpDataCallback();
    }

    public NoOpDataCallback() {
        super(2);
    }

    @Override
    public Object invoke(Object tool, Object position) {
        PdfToolModel data = (PdfToolModel)tool;
        // The casts still run, so a tool that is not a PdfToolModel, or a null or non-numeric
        // position, throws.
        int index = ((Number)position).intValue();
        return Unit.INSTANCE;
    }
}
