package serialization;

public class UnknownFieldException extends SerializationException {
    /**
     * The index is not stored as a field; only the message built from it is kept.
     */
    public UnknownFieldException(int index) {
        super(D2.g_2.k(index, "An unknown field for index "));
    }

    public UnknownFieldException(String message) {
        super(message);
    }
}
