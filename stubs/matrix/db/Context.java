/* Stand-in for the host's session class: the objects live in a data file of <id>.<key>=<value>. */
package matrix.db;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

public class Context {
    private final Properties objects = new Properties();

    public Context(String path) throws IOException {
        try (Reader in = Files.newBufferedReader(Path.of(path))) {
            objects.load(in);
        }
    }

    /** The object's value under key, "" when it has none; an id that the data file lacks throws. */
    public String get(String id, String key) throws Exception {
        if (!objects.containsKey(id + ".name")) {
            throw new Exception("No business object with id " + id);
        }
        return objects.getProperty(id + "." + key, "");
    }

    /** The comma-separated ids under key. */
    public String[] getIds(String id, String key) throws Exception {
        String value = get(id, key);
        return value.isEmpty() ? new String[0] : value.split("\\s*,\\s*");
    }

    /** Every object's id, sorted. */
    public Set<String> getAllIds() {
        Set<String> ids = new TreeSet<>();
        for (String key : objects.stringPropertyNames()) {
            if (key.endsWith(".name")) {
                ids.add(key.substring(0, key.length() - ".name".length()));
            }
        }
        return ids;
    }
}
