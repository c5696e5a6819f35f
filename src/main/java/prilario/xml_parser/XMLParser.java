/*
 * Reads a config file with one tag per setting into a map from TagsEnum to text, applies that map
 * to the settings, and writes the current settings back in the same layout. parse looks for a
 * <config> line and then collects each tag's value from the lines between its opening and closing
 * tags. changeSettings passes every map entry to that constant's set. toFile replaces the map with
 * the settings that report themselves set and writes each as an opening-tag line, a value line and
 * a closing-tag line, which is the layout parse reads.
 */
package prilario.xml_parser;

import prilario.xml_parser.exceptions.DuplicateTagException;
import prilario.xml_parser.exceptions.InvalidConfigFileException;
import prilario.xml_parser.exceptions.TagNotClosedException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

public class XMLParser {
    /**
     * Values keyed by tag; a repeated tag replaces the earlier value.
     */
    private HashMap<TagsEnum, String> hm = null;

    /**
     * The constructor don't read in anything but creates a new instance of a HashMap
     */
    public XMLParser() {
        hm = new HashMap<TagsEnum, String>();
    }

    /**
     * Consturctor that simply calls the constructor with no parameters and then calls
     * parse().
     *
     * @param filename
     * @throws InvalidConfigFileException
     * @throws prilario.xml_parser.exceptions.DuplicateTagException
     *
     * @throws TagNotClosedException
     * @throws FileNotFoundException
     * @throws IOException
     */
    public XMLParser(String filename) throws InvalidConfigFileException, DuplicateTagException, TagNotClosedException, FileNotFoundException, IOException {
        this(); //call the constructor with no params
        parse(filename);
    }

    /**
     * Reads in a config XML file and extracts its data into a hash map
     *
     * @param filename
     * @return value the function returns -1 if error, otherwise 0
     * @throws InvalidConfigFileException
     * @throws TagNotClosedException
     * @throws prilario.xml_parser.exceptions.DuplicateTagException
     *
     * @throws FileNotFoundException
     * @throws IOException
     */
    public int parse(String filename) throws InvalidConfigFileException,
            DuplicateTagException, TagNotClosedException,
            FileNotFoundException, IOException {
        if (hm == null)
            return -1;
        String line, tag = null;
        StringBuilder contents = new StringBuilder();
        StringTokenizer st = null;
        // begin marks that <config> was found, end that </config> was seen, and done that an
        // opening tag is waiting for its closing line.
        boolean begin = false;
        boolean end = false;
        boolean done = false;
        BufferedReader br = new BufferedReader(new FileReader(new File(filename)));

        /** Read in until we find the beginning of the config */
        while ((line = br.readLine()) != null) {
            // Splitting on '<' leaves each tag's text after the bracket, so <config> yields a
            // token starting with config>; anything after it on that line is ignored.
            st = new StringTokenizer(line, "<");
            while (st.hasMoreTokens()) {
                if (st.nextToken().startsWith("config>")) {
                    begin = true;
                    break;
                }
            }
            if (begin)
                break;
        }

        if (begin) { //if we are at the start, then go into looking for tags
            /** Read in until we find the end of the config */
            while ((line = br.readLine()) != null) {
                // Inside an open tag, each line is appended without a separator until one that,
                // after trimming, begins with the matching closing tag, so value lines a and b
                // become ab.
                if (done) { //if we are inside an open tag...
                    if (line.trim().startsWith("</" + tag + ">")) {
                        // The stored value is trimmed and keyed through getEnumFromTag; a tag it
                        // doesn't know is skipped.
                        if (TagsEnum.getEnumFromTag(tag) != null)
                            hm.put(TagsEnum.getEnumFromTag(tag), contents.toString().trim());
                        done = false;
                        contents = new StringBuilder();
                    } else
                        contents.append(line);
                } else {
                    st = new StringTokenizer(line, "<");
                    while (st.hasMoreTokens()) {
                        String nextToken = st.nextToken();
                        if (nextToken.trim().equals(""))
                            continue;
                        else if (nextToken.startsWith("/config>")) {
                            end = true;
                            break;
                        } else {
                            // Text up to the first '>' is the tag name, so <source> gives source;
                            // text after '>' on the same line is not collected.
                            StringTokenizer tagTokens = new StringTokenizer(nextToken, ">");
                            tag = tagTokens.nextToken();
                            if (tag.trim().endsWith("/")) {
                                // self-closing tag: strip the trailing '/' and any spaces before it
                                tag = tag.trim();
                                tag = tag.substring(0, tag.length() - 1).trim();
                                // A self-closing tag such as <color/> carries no value and is
                                // stored as true, if getEnumFromTag knows it.
                                if (TagsEnum.getEnumFromTag(tag) != null)
                                    hm.put(TagsEnum.getEnumFromTag(tag), "true");
                                done = false;
                            } else
                                done = true;
                        }
                    }
                }
            }
            br.close();
            // Reaching the end of the file without </config> makes it invalid, and a tag still
            // open at that point is reported by name.
            if (!end)
                throw new InvalidConfigFileException();
            if (done)
                throw new TagNotClosedException(tag);
            return 0;
        } else {
            br.close();
            // No <config> line anywhere in the file.
            throw new InvalidConfigFileException();
        }
    }

    /**
     * Applies every value stored in the hash map to the matching setting in Prilario
     */
    public void changeSettings() {
        // HashMap order is unspecified, so settings are applied in no fixed order; each value goes
        // to set unchanged.
        for (TagsEnum te : hm.keySet()) {
            te.set(hm.get(te));
        }
    }

    /**
     * importSettingsToHM() is a method which grabs the current settings and inserts
     * them into the hash map. It returns void and throws nothing.
     */
    private void importSettingsToHM() {
        // Only constants whose isSet is true are captured, so disabled boolean flags are left out
        // while node_count is always included.
        for (TagsEnum te : TagsEnum.values()) {
            if (te.isSet())
                hm.put(te, te.getValue());
        }
    }

    /**
     * Writes the contents of the hash map to an XML file
     *
     * @param filename
     * @throws IOException
     */
    public void toFile(String filename) throws IOException {
        // Parsed contents are discarded, so the file reflects the current settings, not what parse
        // read.
        if (hm != null) {
            hm = new HashMap<TagsEnum, String>();
        }

        importSettingsToHM();

        File file = new File(filename);

        // An existing file is removed first so the new content replaces it completely.
        if (file.exists()) //if it exists, delete it
            file.delete();

        file.createNewFile(); //always create a new file
        BufferedWriter bw = new BufferedWriter(new FileWriter(file));

        bw.write("<config>");
        bw.newLine();

        //enum = tag
        Iterator<TagsEnum> iterator = hm.keySet().iterator();
        // Only this header goes to standard output; the entries go to the file.
        System.out.println("Printing hash map...");
        while (iterator.hasNext()) {
            TagsEnum te = iterator.next();
            /** Writing the beginning tag */
            bw.write("\t<" + te.getSetting() + ">");
            bw.newLine();

            /** Writing data between the tags */
            bw.write("\t\t" + hm.get(te));
            bw.newLine();

            /** Writing endings tag */
            bw.write("\t</" + te.getSetting() + ">");
            bw.newLine();
        }
        bw.write("</config>");
        bw.newLine();
        bw.close();
    }

    /**
     * Simple method that returns the hash map that the XMLParser object is working with
     *
     * @return hash map
     */
    public HashMap<TagsEnum, String> getHM() {
        // Returns the live map, so a caller's edits change what changeSettings applies and printHM
        // shows.
        return hm;
    }

    /**
     * Prints out the contents of the hash map to System.out, certainly for
     * debugging reasons
     */
    public void printHM() {
        Iterator<TagsEnum> iterator = hm.keySet().iterator();
        System.out.println("Printing hash map...");
        while (iterator.hasNext()) {
            TagsEnum te = iterator.next();
            String data = hm.get(te);
            // te prints as the constant's name, e.g. SRC, not its tag text source.
            System.out.println(te + " " + data);
        }
    }
}
