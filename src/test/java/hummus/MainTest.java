/*
 * Checks each command word of Main.main (adf, adt, delf, delt, gui, or none) from outside. Each
 * test sets up From.txt and To.txt in the working directory and real directories under a temporary
 * folder, runs main, then reads the lists back or checks where files ended up. The list files are
 * the only state the tests share, so they are deleted before every test. capture lets a test
 * inspect what main printed.
 */
package hummus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * One test per job, each through Main.main in Surefire's scratch working directory.
 */
class MainTest {

	/**
	 * JUnit gives each test a fresh directory here and deletes it afterwards, so the directories
	 * the tests create never clash.
	 */
	@TempDir
	Path tmp;

	@BeforeEach
	void clean() throws IOException {
		// The lists live in the working directory, not in tmp, so without this a list left by one
		// test would feed the next.
		cleanLists();
	}

	static void cleanLists() throws IOException {
		Files.deleteIfExists(Path.of("From.txt"));
		Files.deleteIfExists(Path.of("To.txt"));
	}

	/**
	 * Writes one path per line in argument order, keeping duplicates; Files.write with no options
	 * replaces any earlier content.
	 */
	static void write(String list, Path... dirs) throws IOException {
		List<String> lines = new ArrayList<String>();
		for (Path dir : dirs){
			lines.add(dir.toString());
		}
		Files.write(Path.of(list), lines);
	}

	static List<String> read(String list) throws IOException {
		return Files.readAllLines(Path.of(list));
	}

	/** Runs the code and returns what it printed to standard output and error. */
	static String capture(Runnable code){
		// Both original streams are saved first so the finally block can restore them even if the
		// code throws.
		PrintStream out = System.out;
		PrintStream err = System.err;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		// Must come after setOut: System.out is then the buffer, so error output lands in the same
		// buffer in the order it was printed.
		System.setErr(System.out);
		try {
			code.run();
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		// Decoded with the platform's default charset, which is the same one the capturing
		// PrintStream used to encode.
		return buffer.toString();
	}

	@Test
	void adfAddsOnlyExistingDirectories() throws IOException {
		Path src = Files.createDirectory(tmp.resolve("src"));
		// The second path is never created, so the assertion expects only the existing directory
		// in From.txt.
		Main.main(new String[] {"adf", src.toString(), tmp.resolve("missing").toString()});
		assertEquals(List.of(src.toString()), read("From.txt"));
	}

	@Test
	void adtAddsTargetAndOrganizes() throws IOException {
		Path src = Files.createDirectory(tmp.resolve("src"));
		Path tax = Files.createDirectory(tmp.resolve("tax"));
		Files.createFile(src.resolve("taxes.pdf"));
		write("From.txt", src);
		Main.main(new String[] {"adt", tax.toString()});
		assertEquals(List.of(tax.toString()), read("To.txt"));
		assertTrue(Files.exists(tax.resolve("taxes.pdf")));
		// The pdf has to have left src, so adt also moves files, not just records the target.
		assertFalse(Files.exists(src.resolve("taxes.pdf")));
	}

	@Test
	void delfRemovesOneEqualEntry() throws IOException {
		Path a = Files.createDirectory(tmp.resolve("a"));
		Path b = Files.createDirectory(tmp.resolve("b"));
		write("From.txt", a, b, a);
		Main.main(new String[] {"delf", a.toString()});
		// From a, b, a the expected result is b, a: only the first equal entry goes and order is
		// kept.
		assertEquals(List.of(b.toString(), a.toString()), read("From.txt"));
	}

	@Test
	void deltRemovesEntry() throws IOException {
		Path a = Files.createDirectory(tmp.resolve("a"));
		Path b = Files.createDirectory(tmp.resolve("b"));
		write("To.txt", a, b);
		Main.main(new String[] {"delt", a.toString()});
		assertEquals(List.of(b.toString()), read("To.txt"));
	}

	@Test
	void noCommandMovesMatchingFilesOnly() throws IOException {
		Path src = Files.createDirectory(tmp.resolve("src"));
		Path tax = Files.createDirectory(tmp.resolve("tax"));
		Files.createFile(src.resolve("taxes.pdf"));
		Files.createFile(src.resolve("notes.txt"));
		Files.createDirectory(src.resolve("taxdir"));
		write("From.txt", src);
		write("To.txt", tax);
		Main.main(new String[0]);
		assertTrue(Files.exists(tax.resolve("taxes.pdf")));
		assertTrue(Files.exists(src.resolve("notes.txt")));
		assertTrue(Files.isDirectory(src.resolve("taxdir")));
		// A directory named taxdir also begins with tax, yet it must stay in src, so only regular
		// files are candidates.
		assertFalse(Files.exists(tax.resolve("taxdir")));
	}

	@Test
	void noCommandKeepsAndReportsFileOfSameNameInTarget() throws IOException {
		Path src = Files.createDirectory(tmp.resolve("src"));
		Path tax = Files.createDirectory(tmp.resolve("tax"));
		Files.writeString(src.resolve("taxes.pdf"), "new");
		Files.writeString(tax.resolve("taxes.pdf"), "old");
		write("From.txt", src);
		write("To.txt", tax);
		String printed = capture(() -> Main.main(new String[0]));
		assertEquals("old", Files.readString(tax.resolve("taxes.pdf")));
		assertEquals("new", Files.readString(src.resolve("taxes.pdf")));
		// The clash must leave both files untouched and print the target file's path.
		assertTrue(printed.contains(tax.resolve("taxes.pdf").toString()));
	}

	@Test
	void guiEditsSearchInList() throws Exception {
		String printed = capture(() -> Main.main(new String[] {"gui"}));
		// With limit -1 split keeps trailing empty strings, so a phrase at the very end still
		// counts: one occurrence gives two pieces, minus one is 1.
		assertEquals(1, printed.split("no directories to either", -1).length - 1);
		assertTrue(GraphicalEnd.mainFrame.isVisible());
		List<String> titles = new ArrayList<String>();
		for (int n = 0; n < GraphicalEnd.tp.getTabCount(); n++){
			titles.add(GraphicalEnd.tp.getTitleAt(n));
		}
		assertEquals(List.of("Search In", "Send To", "About", "Tab4"), titles);

		List<Component> parts = components(GraphicalEnd.fromPanel);
		JTextField field = (JTextField) parts.stream().filter(c -> c instanceof JTextField).findFirst().get();
		JList<?> list = (JList<?>) parts.stream().filter(c -> c instanceof JList).findFirst().get();
		Path docs = Files.createDirectory(tmp.resolve("docs"));
		// Runs on the Swing event thread and waits, so the clicks and the write behind Apply have
		// finished before From.txt is read.
		SwingUtilities.invokeAndWait(() -> {
			field.setText(docs.toString());
			button(parts, "add").doClick();
			button(parts, "Apply").doClick();
		});
		assertEquals(List.of(docs.toString()), read("From.txt"));
		SwingUtilities.invokeAndWait(() -> {
			list.setSelectedIndex(0);
			button(parts, "Remove").doClick();
			button(parts, "Apply").doClick();
		});
		assertEquals(List.of(), read("From.txt"));
		// Disposed so the window does not stay open after the test.
		GraphicalEnd.mainFrame.dispose();
	}

	/**
	 * Depth-first, each parent before its children, so findFirst in button returns the first match
	 * in that order.
	 */
	private static List<Component> components(Container container){
		List<Component> all = new ArrayList<Component>();
		for (Component c : container.getComponents()){
			all.add(c);
			if (c instanceof Container){
				all.addAll(components((Container) c));
			}
		}
		return all;
	}

	/**
	 * get() throws NoSuchElementException when no button has this exact text, which fails the
	 * test.
	 */
	private static JButton button(List<Component> parts, String text){
		return (JButton) parts.stream()
				.filter(c -> c instanceof JButton && ((JButton) c).getText().equals(text))
				.findFirst().get();
	}
}
