/*
 * Checks two rules on their own, without main: initialize returns false and names whichever of
 * From.txt or To.txt is missing, and composeMoves picks only files whose names start with the
 * target directory's name, matching case.
 */
package hummus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules the jobs rest on: which list initialize() reports missing, and the name-prefix match.
 */
class RulesTest {

	@TempDir
	Path tmp;

	@BeforeEach
	void clean() throws IOException {
		MainTest.cleanLists();
	}

	@Test
	void initializeReportsTheMissingList() throws IOException {
		Path dir = Files.createDirectory(tmp.resolve("dir"));
		MainTest.write("To.txt", dir);
		// The assertion inside the lambda runs while output is captured, so its failure still
		// propagates and the streams are restored.
		String printed = MainTest.capture(() -> assertFalse(Abstraction.initialize()));
		assertTrue(printed.contains("no directories to search in"), printed);

		MainTest.cleanLists();
		MainTest.write("From.txt", dir);
		printed = MainTest.capture(() -> assertFalse(Abstraction.initialize()));
		assertTrue(printed.contains("no directories to send files to"), printed);
	}

	@Test
	void prefixMatchIsCaseSensitive() throws IOException {
		Path src = Files.createDirectory(tmp.resolve("src"));
		Path tax = Files.createDirectory(tmp.resolve("tax"));
		Files.createFile(src.resolve("taxes.pdf"));
		Files.createFile(src.resolve("Tax.pdf"));
		MainTest.write("From.txt", src);
		MainTest.write("To.txt", tax);
		// The map key is a File built from the same path string, so it equals the target key;
		// Tax.pdf differs only in case and must not be listed.
		assertEquals(List.of(src.resolve("taxes.pdf").toFile()),
				Organize.composeMoves().get(new File(tax.toString())));
	}
}
