/*
 * Serialization error for a field that cannot be matched; an index of 3, for example, gives the
 * message "An unknown field for index 3".
 */
package serialization;

import kotlinx.serialization.SerializationException;

public class UnknownFieldException extends SerializationException {
    public UnknownFieldException(int index) {
        super("An unknown field for index " + index);
    }

    public UnknownFieldException(String message) {
        super(message);
    }
}
