/*
 * Singleton ViewerCallback that adds no methods of its own.
 */
package app.ui.listener;

import app.viewer.callback.ViewerCallback;

public final class NoOpCallback implements ViewerCallback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();
}
