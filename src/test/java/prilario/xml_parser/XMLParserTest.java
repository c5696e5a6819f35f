/*
 * Feeds XMLParser small config files written to a temporary directory. It checks the values the
 * parser maps to tags, that changeSettings copies them into the settings singleton, and which
 * malformed files are rejected.
 */
package prilario.xml_parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import prilario.settings.Settings;
import prilario.xml_parser.exceptions.InvalidConfigFileException;
import prilario.xml_parser.exceptions.TagNotClosedException;

class XMLParserTest {
	@TempDir
	Path dir;

	@Test
	void readsValuesAndSelfClosingTags() throws Exception {
		// The source value spans two lines and is expected trimmed and joined by one space.
		// <color/> yields true, and the later <Seconds> with a capital S must not replace 10.
		XMLParser parser = new XMLParser(write("<config>\n<source>\n /a/\n b.c \n</source>\n"
				+ "<color/>\n<seconds>\n10\n</seconds>\n<Seconds>\n3\n</Seconds>\n</config>\n"));
		HashMap<TagsEnum, String> hm = parser.getHM();
		assertEquals("/a/ b.c", hm.get(TagsEnum.SRC));
		assertEquals("true", hm.get(TagsEnum.COLOR));
		assertEquals("10", hm.get(TagsEnum.SECONDS));
		parser.changeSettings();
		assertEquals("10", Settings.getInstance().getSeconds());
	}

	@Test
	void rejectsFilesWithoutConfigOrItsEnd() {
		assertThrows(InvalidConfigFileException.class, () -> new XMLParser(write("<source>\na\n</source>\n")));
		assertThrows(InvalidConfigFileException.class, () -> new XMLParser(write("<config>\n<color/>\n")));
		// A <source> still open when </config> arrives fails as an unclosed tag, not as an invalid
		// file.
		assertThrows(TagNotClosedException.class, () -> new XMLParser(write("<config>\n<source></config>\n")));
	}

	private String write(String text) throws Exception {
		return Files.writeString(Files.createTempFile(dir, "conf", ".xml"), text).toString();
	}
}
