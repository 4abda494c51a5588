/*
 * Reads R.java, maps each int field inside each indented class to its value under the key
 * "class.field", then checks every int line of R.txt against that map. Styleable entries are
 * skipped. Each missing or differing entry is printed, and any mismatch ends the run with exit
 * status 1.
 */
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Build check: every resource id that aapt wrote to R.txt must stand in the checked-in R.java with the same value.
 * Usage: java CheckR.java R.txt R.java
 */
public class CheckR {
    public static void main(String[] args) throws Exception {
        String java = Files.readString(Path.of(args[1]));
        Map<String, Long> known = new HashMap<>();
        // The indentation required before "class" skips the unindented outer class. A body ends at
        // the first newline followed by exactly four spaces and a closing brace.
        Matcher cls = Pattern.compile("\\n[ \\t]+[\\w ]*class (\\w+) \\{(.*?)\\n    \\}", Pattern.DOTALL).matcher(java);
        while (cls.find()) {
            Matcher f = Pattern.compile("int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+);").matcher(cls.group(2));
            while (f.find()) {
                known.put(cls.group(1) + "." + f.group(1), Long.decode(f.group(2)));
            }
        }
        int bad = 0;
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            String[] p = line.split(" ");
            if (!p[0].equals("int") || p[1].equals("styleable")) {
                continue;
            }
            Long value = known.get(p[1] + "." + p[2]);
            // Long.decode reads both hex and decimal, so the same id written differently in the
            // two files still compares equal.
            if (value == null || value.longValue() != Long.decode(p[3])) {
                System.err.println("R.java disagrees with aapt: " + line + " (R.java: " + value + ")");
                bad++;
            }
        }
        if (bad > 0) {
            System.exit(1);
        }
        System.out.println("R.txt agrees with R.java");
    }
}
