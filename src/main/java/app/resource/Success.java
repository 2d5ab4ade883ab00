/*
 * Resource state that carries a result in its own field while passing null to Resource.
 */
package app.resource;

/**
 * Success 상태를 표현하기 위한 클래스
 **/
public final class Success extends Resource{
    private final Object value;

    public Success(Object value){
        super(null);
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }
}
