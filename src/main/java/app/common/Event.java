/*
 * Wraps a value so getContentIfNotHandled hands it out only once and returns null afterwards,
 * while peekContent always returns it.
 */
package app.common;

public final class Event<T> {
    private boolean handled;
    private final T content;

    public Event(T content) {
        this.content = content;
    }

    public final T getContentIfNotHandled() {
        if (handled) {
            return null;
        } else {
            handled = true;
            return content;
        }
    }

    public final T peekContent() {
        return content;
    }
}
