/*
 * A map held in a LinkedHashMap that can be written to and read from a JSON array of two-element
 * arrays; for example, {a=1} becomes [["a","1"]]. Errors in either direction are logged, not
 * thrown. Bad input keeps the pairs read before the failure, and a failed write returns an empty
 * array.
 */
package request;

import util.EdgeToEdgeStrategy;

import collections.ChatRoomMapper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public final class SerializableMap {
    public final LinkedHashMap entries;

    /**
     * Argument 2 gives access order, so reading an entry moves it to the end; any other value
     * gives insertion order.
     */
    public SerializableMap(int i) {
        switch (i) {
            case 2:
                // Access-ordered map.
                this.entries = new LinkedHashMap(0, 0.75f, true);
                break;
            default:
                this.entries = new LinkedHashMap();
                break;
        }
    }

    public SerializableMap(String paramsString) {
        this.entries = new LinkedHashMap();
        try {
            JSONArray array = new JSONArray(paramsString);
            for (int i = 0; i < array.length(); i++) {
                JSONArray pair = array.getJSONArray(i);
                // A repeated key keeps its later value, because put replaces the earlier one.
                this.entries.put(pair.getString(0), pair.getString(1));
            }
        } catch (Throwable error) {
            EdgeToEdgeStrategy.log(error);
        }
    }

    public SerializableMap(IntrinsicsHelper parameters) {
        this.entries = ChatRoomMapper.toLinkedHashMap(parameters.map);
    }

    public String toJson() {
        try {
            JSONArray array = new JSONArray();
            for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
                JSONArray pair = new JSONArray();
                pair.put(entry.getKey()).put(entry.getValue());
                array.put(pair);
            }
            return array.toString();
        } catch (Throwable error) {
            EdgeToEdgeStrategy.log(error);
            return new JSONArray().toString();
        }
    }
}
