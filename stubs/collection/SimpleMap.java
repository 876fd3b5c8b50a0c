// Stand-in for the simple array map Firebase Messaging uses for message data.
package collection;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SimpleMap extends AbstractMap<String, String> {
    private final HashMap<String, String> map = new HashMap<>();
    /** Number of entries; always equal to size(). */
    public int size;

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public String get(Object key) {
        return map.get(key);
    }

    @Override
    public String put(String key, String value) {
        String old = map.put(key, value);
        SimpleMap.this.size = map.size();
        return old;
    }

    @Override
    public String remove(Object key) {
        String old = map.remove(key);
        SimpleMap.this.size = map.size();
        return old;
    }

    @Override
    public void clear() {
        map.clear();
        size = 0;
    }

    @Override
    public Set<Map.Entry<String, String>> entrySet() {
        return new AbstractSet<Map.Entry<String, String>>() {
            @Override
            public Iterator<Map.Entry<String, String>> iterator() {
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                return new Iterator<Map.Entry<String, String>>() {
                    @Override
                    public boolean hasNext() {
                        return it.hasNext();
                    }

                    @Override
                    public Map.Entry<String, String> next() {
                        return it.next();
                    }

                    @Override
                    public void remove() {
                        it.remove();
                        SimpleMap.this.size = map.size();
                    }
                };
            }

            @Override
            public int size() {
                return map.size();
            }
        };
    }
}
