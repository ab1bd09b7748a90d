/*
 * Maps a folder tree onto archive lookups. The constructor indexes each subfolder by id and name
 * once, while every file lookup lists that group's folder again and scans it by id or name.
 * getFile, getGroupData and the one-argument getFile all end in the same byte read, and a missing
 * group or file or a failed read comes back as null, not as an exception.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * An archive read from a folder. Each group is a folder inside it and each file a file inside
 * that, both named by their id, or by their id, a dash and a name ("12" or "12-title"). The name is
 * what findGroup and findFile look for. A group that is one blob holds it as file 0.
 */
public class ArchiveFile {
	final Map<Integer, File> groups = new HashMap<>();
	final Map<String, Integer> groupNames = new HashMap<>();

	public ArchiveFile(File folder) {
		// listFiles gives null when folder is not a readable directory, and the archive is then
		// empty; plain files at the top level are skipped.
		File[] entries = folder.listFiles();
		if (entries != null) {
			for (File entry : entries) {
				if (entry.isDirectory()) {
					// A folder name that does not start with digits, such as "title" or "-x",
					// makes parseInt throw NumberFormatException out of the constructor.
					int id = idOf(entry.getName());
					groups.put(id, entry);
					// When two folders share a name, the one listed later keeps it; a folder with
					// no dash is named by its id text, so "12" is found by the name "12".
					groupNames.put(nameOf(entry.getName()), id);
				}
			}
		}
	}

	static int idOf(String fileName) {
		int dash = fileName.indexOf('-');
		return Integer.parseInt(dash < 0 ? fileName : fileName.substring(0, dash));
	}

	static String nameOf(String fileName) {
		int dash = fileName.indexOf('-');
		return dash < 0 ? fileName : fileName.substring(dash + 1);
	}

	/**
	 * The files of the group; none when the group is missing.
	 */
	File[] entriesOf(int group) {
		File folder = groups.get(group);
		File[] entries = folder == null ? null : folder.listFiles();
		return entries == null ? new File[0] : entries;
	}

	File fileOf(int group, int file) {
		for (File entry : entriesOf(group)) {
			if (idOf(entry.getName()) == file) {
				return entry;
			}
		}
		return null;
	}

	/**
	 * One more than the highest file id of the group; 0 when the group is missing.
	 */
	public int getFileCount(int group) {
		int count = 0;
		for (File entry : entriesOf(group)) {
			// Example: files 0, 1-a and 4 give 5, so gaps in the ids still count.
			count = Math.max(count, idOf(entry.getName()) + 1);
		}
		return count;
	}

	/**
	 * The file's bytes, or null when the group or the file is missing.
	 */
	public byte[] getFile(int group, int file, int guard) {
		File entry = fileOf(group, file);
		if (entry == null) {
			return null;
		}
		try {
			return Files.readAllBytes(entry.toPath());
		} catch (IOException e) {
			return null;
		}
	}

	public byte[] getFile(int group, int guard) {
		return getGroupData(group, guard);
	}

	public byte[] getGroupData(int group, int guard) {
		return getFile(group, 0, guard);
	}

	/**
	 * The files are on disk, so a group is ready as soon as it exists.
	 */
	public boolean isGroupReady(int group, int guard) {
		return groups.containsKey(group);
	}

	/**
	 * The id of the group with this name, or -1.
	 */
	public int findGroup(String name, int guard) {
		Integer id = groupNames.get(name);
		return id == null ? -1 : id;
	}

	/**
	 * The id of the file with this name in the group, or -1.
	 */
	public int findFile(int group, String name, int guard) {
		for (File entry : entriesOf(group)) {
			if (nameOf(entry.getName()).equals(name)) {
				return idOf(entry.getName());
			}
		}
		return -1;
	}
}
