/*
 * Reads build/out-of-build.txt, taking one trimmed path per non-blank line. Each path must exist
 * as a file under src/main/java. It must also have a line starting with "- `path`: " between the
 * README's out-of-build start and end markers. That line's text must not end with the generic
 * wording.
 */
package com.fenlavex.player;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Every first-commit file left out of the build is still in the tree and has its reason in the README. */
public class OutOfBuildListTest {

    @Test
    public void everyFileOutOfTheBuild_isKept_andHasItsReasonInTheReadme() throws Exception {
        List<String> out = new ArrayList<>();
        for (String line : Files.readAllLines(new File("build/out-of-build.txt").toPath(), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty()) out.add(line.trim());
        }
        String readme = new String(Files.readAllBytes(new File("README.md").toPath()), StandardCharsets.UTF_8);
        int start = readme.indexOf("<!-- out-of-build:start -->");
        int end = readme.indexOf("<!-- out-of-build:end -->");
        // Both markers must be present, with start first; otherwise the substring below would
        // throw or take the wrong span.
        assertTrue("README has no out-of-build section", start >= 0 && end > start);
        String section = readme.substring(start, end);
        for (String file : out) {
            assertTrue(file + " is gone from src/main/java", new File("src/main/java/" + file).isFile());
            int at = section.indexOf("- `" + file + "`: ");
            assertTrue(file + " has no reason in the README", at >= 0);
            // indexOf searches only the section, so the entry's line must end with a newline
            // before the end marker; otherwise -1 makes substring throw.
            String reason = section.substring(at, section.indexOf('\n', at));
            assertTrue(file + ": generic reason only", !reason.endsWith("does not compile as it is"));
        }
    }
}
