/* Stand-in for the host's program invocation: creates a JPO and calls one of its methods.
 * java -cp target/classes JpoHost <data-file> <program> [<method> [name=value ...]] */
import com.matrixone.apps.domain.util.MapList;
import com.matrixone.apps.framework.ui.ProgramCallable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import matrix.db.Context;
import matrix.db.JPO;

public class JpoHost {
    public static void main(String[] args) throws Exception {
        Context context = new Context(args[0]);
        Class<?> program = Class.forName(args[1] + "_mxJPO");
        if (args.length == 2) {
            program.getDeclaredConstructor().newInstance();
            System.out.println(program.getName() + " extends " + program.getSuperclass().getName());
            return;
        }
        HashMap<String, Object> programMap = new HashMap<>();
        HashMap<String, String> paramList = new HashMap<>();
        for (int i = 3; i < args.length; i++) {
            String name = args[i].substring(0, args[i].indexOf('='));
            String value = args[i].substring(args[i].indexOf('=') + 1);
            if (name.equals("objectList")) {
                MapList objectList = new MapList();
                for (String id : value.split(",")) {
                    HashMap<String, String> row = new HashMap<>();
                    row.put("id", id);
                    objectList.add(row);
                }
                programMap.put(name, objectList);
            } else {
                programMap.put(name, value);
                paramList.put(name, value);
            }
        }
        programMap.put("paramList", paramList);
        Method method = program.getMethod(args[2], Context.class, String[].class);
        if (!method.isAnnotationPresent(ProgramCallable.class)) {
            System.err.println(args[1] + "." + args[2] + " is not callable: it lacks @ProgramCallable");
            System.exit(1);
        }
        String[] packed = JPO.packArgs(programMap);
        Object jpo = program.getConstructor(Context.class, String[].class).newInstance(context, packed);
        Object result = method.invoke(jpo, context, packed);
        if (result instanceof List) {
            for (Object element : (List<?>) result) {
                System.out.println(element);
            }
        } else {
            System.out.println(result);
        }
    }
}
