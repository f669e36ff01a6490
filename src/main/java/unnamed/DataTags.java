package unnamed;

public abstract class DataTags {
    public static final String TAG = LogManager.makeTag("Data");
}
