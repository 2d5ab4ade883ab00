package app.resource;

/**
 * Loading 상태를 표현하기 위한 클래스
 * 데이터를 담지 않습니다.
 **/
public final class Loading extends Resource {
    /**
     * The private constructor makes this shared instance the only Loading.
     */
    public static final Loading EMPTY = new Loading();

    private Loading(){
        super(null);
    }

}
