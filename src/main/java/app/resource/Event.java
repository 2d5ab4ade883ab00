package app.resource;

/**
 * 값을 한 번만 꺼낼 수 있도록 감싸는 클래스
 * take() 는 두 번째 호출부터 null 을 반환하고, peek() 는 항상 값을 반환합니다.
 **/
public class Event {
    private final Object value;
    private boolean taken;

    /**
     * take() sets taken before returning, so a null value also counts as consumed and can't be
     * told apart from a second call.
     */
    public Event(Object value) {
        this.value = value;
    }

    public final Object take() {
        if (taken) return null;
        taken = true;
        return value;
    }

    public final Object peek() {
        return value;
    }
}
