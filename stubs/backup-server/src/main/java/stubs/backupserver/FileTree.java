/*
 * Stand-in for the backup server and its vProxy (stubs/backup-server): directory views over the
 * flat file lists the stand-in keeps for VMs and backups.
 */
package stubs.backupserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backupserver.Seed.FileRec;

/**
 * Paths are kept with '/' separators; a Windows path ("C:\dir") is read as "/C:/dir".
 */
public final class FileTree {

	/** One entry of a directory: a file, or a directory that holds files. */
	public static class Entry {
		public String name;
		public boolean directory;
		public long size;
		public String modified;
	}

	private FileTree() {
	}

	public static String normalize(String path) {
		if (path == null) {
			return "/";
		}
		String p = path.replace('\\', '/').trim();
		while (p.contains("//")) {
			p = p.replace("//", "/");
		}
		if (!p.startsWith("/")) {
			p = "/" + p;
		}
		if (p.length() > 1 && p.endsWith("/")) {
			p = p.substring(0, p.length() - 1);
		}
		return p;
	}

	public static String parent(String normalized) {
		int slash = normalized.lastIndexOf('/');
		return slash <= 0 ? "" : normalized.substring(0, slash);
	}

	public static FileRec find(List<FileRec> files, String path) {
		String p = normalize(path);
		for (FileRec file : files) {
			if (normalize(file.path).equals(p)) {
				return file;
			}
		}
		return null;
	}

	/** True when dir is the root or holds at least one file. */
	public static boolean isDirectory(List<FileRec> files, String dir) {
		String d = normalize(dir);
		if (d.equals("/")) {
			return true;
		}
		for (FileRec file : files) {
			if (normalize(file.path).startsWith(d + "/")) {
				return true;
			}
		}
		return false;
	}

	/** The entries right below dir, in the order first met; a directory sums its files' sizes. */
	public static List<Entry> list(List<FileRec> files, String dir) {
		String d = normalize(dir);
		String prefix = d.equals("/") ? "/" : d + "/";
		Map<String, Entry> entries = new LinkedHashMap<String, Entry>();
		for (FileRec file : files) {
			String p = normalize(file.path);
			if (!p.startsWith(prefix) || p.length() == prefix.length()) {
				continue;
			}
			String rest = p.substring(prefix.length());
			int slash = rest.indexOf('/');
			String name = slash < 0 ? rest : rest.substring(0, slash);
			Entry entry = entries.get(name);
			if (entry == null) {
				entry = new Entry();
				entry.name = name;
				entry.directory = slash >= 0;
				entries.put(name, entry);
			}
			entry.size += file.size;
			if (entry.modified == null || (file.modified != null && file.modified.compareTo(entry.modified) > 0)) {
				entry.modified = file.modified;
			}
		}
		return new ArrayList<Entry>(entries.values());
	}
}
