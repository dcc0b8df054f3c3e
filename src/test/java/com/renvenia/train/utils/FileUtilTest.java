package com.renvenia.train.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void copiesAndDeletesFolderTree() {
        File source = new File(folder.getRoot(), "source");
        new File(source, "sub").mkdirs();
        FileUtil.saveContent("a", new File(source, "a.txt"));
        FileUtil.saveContent("b", new File(source, "sub/b.txt"));

        File target = new File(folder.getRoot(), "target");
        FileUtil.copyFolder(source, target);
        assertEquals("a", FileUtil.readContent(new File(target, "a.txt")).toString());
        assertEquals("b", FileUtil.readContent(new File(target, "sub/b.txt")).toString());

        assertTrue(FileUtil.deleteFile(new File(target, "a.txt")));
        assertTrue(FileUtil.deleteFolder(target));
        assertFalse(target.exists());
        assertTrue(new File(source, "sub/b.txt").exists());
    }

    @Test
    public void savesAndReadsWithCharsetAndLineSeparator() throws IOException {
        File file = new File(folder.getRoot(), "text.txt");
        FileUtil.saveContent("第一行\n第二行", file, false, "GBK");
        FileUtil.saveContent("\nthird", file, true, "GBK");
        assertEquals("第一行|第二行|third", FileUtil.readContent(file, "|", "GBK").toString());
        assertEquals("第一行第二行third", FileUtil.readContent(file, null, "GBK").toString());
        assertNull(FileUtil.readContent(new File(folder.getRoot(), "missing.txt")));
        assertFalse(isOpen(file));
    }

    /** Whether this process still holds the file open (Linux: /proc/self/fd). */
    private static boolean isOpen(File file) throws IOException {
        for (File fd : new File("/proc/self/fd").listFiles()) {
            if (fd.getCanonicalPath().equals(file.getCanonicalPath()))
                return true;
        }
        return false;
    }
}
