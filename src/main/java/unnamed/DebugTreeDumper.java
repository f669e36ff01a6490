/*
 * Renders a tree of string-keyed nodes as indented text by recursion, adding one tab of prefix per
 * level.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class DebugTreeDumper {
    public final HashMap children = new HashMap();

    public final String dump(String str) {
        String m = str.concat("<value>: null\n");

        HashMap hashMap = this.children;
        // A leaf ends after its value line with prefix plus "<empty>"; for example, a childless
        // root with prefix "" gives "<value>: null\n<empty>".
        if(hashMap.isEmpty())
            return m + str + "<empty>";

        Iterator it = hashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();

            m = new StringBuilder(m).append(str)
                    .append(entry.getKey()).append(":\n")
                    .append(((DebugTreeDumper) entry.getValue()).dump(str.concat("\t")))
                    .append("\n")
                    .toString();

        }

        return m;
    }
}
