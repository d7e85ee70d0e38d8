package app.color.listener;

/**
 * A marker interface for color listeners.
 */
public interface ColorEventMarker { }
