/*
 * Static file helpers for copying, deleting, writing and reading text. Folder copies recurse
 * through subfolders and stream each file through downloadFile using a 4 KB buffer. Reads and
 * writes use UTF-8 unless a charset is given, and reads join lines with CRLF unless another
 * separator is given. Most failures print a stack trace and return nothing or null; only
 * downloadFile throws IOException.
 */
package com.renvenia.train.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

public class FileUtil {

	public static void copyFolder(File srcFolder, File targetFolder) {
		// A missing source, or a source that is not a directory, is silently ignored.
		if (!srcFolder.exists()) {
			return;
		}
		if(!srcFolder.isDirectory()) {
			return;
		}
		
		if (!targetFolder.exists()) {
			// Also creates any missing parent folders of the target.
			targetFolder.mkdirs();
		}
		
		File[] childFiles = srcFolder.listFiles();
		// listFiles returns null when the folder cannot be read, so nothing is copied.
		if(childFiles==null) {
			return;
		}
		
		int len = childFiles.length;
		for(int i=0; i<len; i++) {
			File childFile = childFiles[i];
			// Entries that are neither a directory nor a regular file are skipped.
			if(childFile.isDirectory()) {
				File targetFile = new File(targetFolder, childFile.getName());
				copyFolder(childFile, targetFile);
			} else if(childFile.isFile()) {
				File targetFile = new File(targetFolder, childFile.getName());
				copyFile(childFile, targetFile);
			}
		}
	}
	
	public static void copyFile(File sourceFile, File targetFile) {
		if(!sourceFile.exists()) {
			return;
		}
		if(!sourceFile.isFile()) {
			return;
		}
		try (FileInputStream input = new FileInputStream(sourceFile)) {
			// The target is overwritten, the input is closed by try-with-resources, and an
			// IOException is printed rather than passed on.
			downloadFile(input, targetFile);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	
	public static boolean deleteFile(File file) {
		// Plain File.delete, which returns false for a non-empty directory; use deleteFolder for
		// directories.
		return file.delete();
	}
	
	public static boolean deleteFolder(File dir) {
		boolean result = false;
		// A path that does not exist counts as already deleted.
		if(!dir.exists())
			return true;
		if (dir.isDirectory()) {
			String[] files = dir.list();
			for (int i = 0; i < files.length; i++) {
				// Children are deleted depth-first, and the first failure returns false at once,
				// leaving the remaining entries in place.
				result = FileUtil.deleteFolder(new File(dir, files[i]));
				if (!result) return false;
			}
		}
		// The folder itself is deleted last, once it is empty; a plain file goes straight here.
		return dir.delete();
	}
	
	public static void saveContent(String content, File file) {
		// Overwrites the file with UTF-8 text.
		saveContent(content, file, false);
	}

	private static void saveContent(String content, File file, boolean append) {
		saveContent(content, file, append, "UTF-8");
	}

	public static void saveContent(String content, File file, boolean append,
			String charset) {
		// When append is true the text goes at the end; otherwise the file is truncated first.
		// Closing the writer flushes it.
		try (OutputStream out = new FileOutputStream(file, append);
				Writer writer = new OutputStreamWriter(out, charset)) {
			writer.write(content);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public static StringBuffer readContent(File file) {
		// Lines are joined with "\r\n".
		return readContent(file, "\r\n");
	}

	public static StringBuffer readContent(File file, String lineSeparator) {
		return readContent(file, lineSeparator, "UTF-8");
	}

	public static StringBuffer readContent(File file, String lineSeparator,
			String charset) {
		try (InputStream in = new FileInputStream(file)) {
			return readContent(in, lineSeparator, charset);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Null means the file could not be opened or read.
		return null;
	}

	public static StringBuffer readContent(InputStream in) {
		return readContent(in, "\r\n", "UTF-8");
	}

	public static StringBuffer readContent(InputStream in, String lineSeparator) {
		return readContent(in, lineSeparator, "UTF-8");
	}

	public static StringBuffer readContent(InputStream in, String lineSeparator,
			String charset) {
		try {
			// The stream is not closed here; the File overloads close it themselves through
			// try-with-resources.
			Reader reader = new InputStreamReader(in, charset);
			BufferedReader r = new BufferedReader(reader);
			String line = r.readLine();
			// An empty stream returns null rather than an empty buffer.
			if (line != null) {
				StringBuffer sb = new StringBuffer(line);
				// For lines "a" and "b" with "\r\n" the result is "a\r\nb", with no trailing
				// separator; a null or empty separator gives "ab".
				if (lineSeparator != null && lineSeparator.length() > 0) {
					while ((line = r.readLine()) != null) {
						sb.append(lineSeparator).append(line);
					}
				} else {
					while ((line = r.readLine()) != null) {
						sb.append(line);
					}
				}
				return sb;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	public static void downloadFile(InputStream is, File file) throws IOException {
		try (FileOutputStream output = new FileOutputStream(file)) {
			// 4096 bytes per read; the target is truncated first, and the input stream is left
			// open for the caller to close.
			byte[] b = new byte[1024 * 4];
			int len;
			while ((len = is.read(b)) != -1) {
				output.write(b, 0, len);
			}
			output.flush();
		}
	}
}
