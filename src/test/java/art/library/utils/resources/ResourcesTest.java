/*
 * Exercises the Resources helpers against a throwaway class path. Before each test a fresh folder
 * "class path/data" gets a text file, an index of names, a PNG and a nested file, and a
 * URLClassLoader is built over that folder alone. Tests cover reading bytes, URLs, streams, files,
 * images and listed names, scanning the folders and jars named in java.class.path, and exporting a
 * resource to disk. Missing inputs come back as null, empty arrays, empty lists, a relative File
 * or an exception, depending on the method.
 */
package art.library.utils.resources;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ResourcesTest {

    @TempDir
    Path dir;

    private Path data;
    private ClassLoader loader;

    @BeforeEach
    void writeResources() throws Exception {
        // The folder name holds a space, so the URL and file conversions are tested on a path that
        // must be percent-encoded in URL form.
        data = Files.createDirectories(dir.resolve("class path/data"));
        Files.writeString(data.resolve("hello.txt"), "hello");
        // One name per line, in the order getResourceFiles must return them.
        Files.writeString(data.resolve("index.txt"), "hello.txt\ndot.png\n");
        // Width 3 and height 2 differ, so the image tests can tell which dimension was read.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", data.resolve("dot.png").toFile());
        Files.writeString(Files.createDirectories(data.resolve("sub")).resolve("deep.txt"), "deep");
        // A null parent means only this folder is searched, not the classes the tests run with.
        loader = new URLClassLoader(new URL[] { dir.resolve("class path").toUri().toURL() }, null);
    }

    /**
     * Writes a jar where every entry holds the same bytes; ZipOutputStream compresses entries with
     * deflate by default.
     */
    private Path jar(String name, List<String> entries, byte[] content) throws Exception {
        Path jar = dir.resolve(name);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(jar.toFile()))) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.write(content);
                zip.closeEntry();
            }
        }
        return jar;
    }

    /**
     * Folder results from getResources are compared as canonical file paths, which also resolve
     * any links in the temporary folder's path.
     */
    private String canonical(String name) throws Exception {
        return data.resolve(name).toFile().getCanonicalPath();
    }

    @Test
    void readsExternalFileBytesAndEmptyWhenMissing() {
        assertArrayEquals("hello".getBytes(), Resources.getExternalFileBytes(data.resolve("hello.txt").toString()));
        // A missing file yields an empty array rather than an exception.
        assertEquals(0, Resources.getExternalFileBytes(data.resolve("missing.txt").toString()).length);
    }

    @Test
    void findsAResourceInEveryFormAndFallsBackToTheFileSystem() throws Exception {
        byte[] hello = "hello".getBytes();
        assertEquals(data.resolve("hello.txt").toUri().toURL(), Resources.getResourceURL(loader, "data/hello.txt"));
        assertEquals(Resources.getResourceURL(loader, "data/hello.txt"), Resources.getResource(loader, "data/hello.txt"));
        try (InputStream stream = Resources.getResourceStream(loader, "data/hello.txt")) {
            assertArrayEquals(hello, stream.readAllBytes());
        }
        assertArrayEquals(hello, Resources.getResourceData(loader, "data/hello.txt"));
        assertArrayEquals(hello, Resources.getResourceBytes(loader, "data/hello.txt"));
        assertArrayEquals(hello, Files.readAllBytes(Resources.getResourceFile(loader, "data/hello.txt").toPath()));

        // Each form reports a missing resource its own way: null URL, thrown exception, empty
        // array, and a File relative to the working folder named by the resource path.
        assertNull(Resources.getResourceURL(loader, "data/missing.txt"));
        assertThrows(Exception.class, () -> Resources.getResourceData(loader, "data/missing.txt"));
        assertEquals(0, Resources.getResourceBytes(loader, "data/missing.txt").length);
        assertEquals(new File("data/missing.txt"), Resources.getResourceFile(loader, "data/missing.txt"));

        // A compressed jar entry is read whole, not cut at the first chunk inflated
        byte[] big = new byte[200000];
        new Random(1).nextBytes(big);
        // Null parent again, so the jar is the only place searched.
        ClassLoader jarLoader = new URLClassLoader(new URL[] { jar("big.jar", List.of("data/big.bin"), big).toUri().toURL() }, null);
        assertArrayEquals(big, Resources.getResourceData(jarLoader, "data/big.bin"));
        assertArrayEquals(big, Resources.getResourceBytes(jarLoader, "data/big.bin"));
    }

    @Test
    void loadsAResourceAsImageAndIcon() {
        assertEquals(3, Resources.getResourceImage(loader, "data/dot.png").getWidth(null));
        assertEquals(2, Resources.getResourceImageIcon(loader, "data/dot.png").getIconHeight());
        assertEquals(3, Resources.getResourceIcon(loader, "data/dot.png").getIconWidth());
        assertNull(Resources.getResourceImageIcon(loader, "data/missing.png"));
    }

    @Test
    void readsTheFileNamesListedInAResource() {
        assertEquals(List.of("hello.txt", "dot.png"), Resources.getResourceFiles(loader, "data/index.txt"));
        // A missing index gives an empty list, not null.
        assertEquals(List.of(), Resources.getResourceFiles(loader, "data/missing.txt"));
    }

    @Test
    void listsResourcesOfEveryClassPathFolderAndJar() throws Exception {
        Path empty = Files.createDirectories(dir.resolve("empty"));
        Path jar = jar("lib.jar", List.of("jarred/inside.txt", "jarred/sub/deeper.txt", "root.txt"), new byte[0]);
        String classPath = System.getProperty("java.class.path");
        // The class path lists the resource folder, an empty folder, the jar and a jar that does
        // not exist, which the scan must pass over without failing.
        System.setProperty("java.class.path", String.join(File.pathSeparator, dir.resolve("class path").toString(), empty.toString(), jar.toString(),
                dir.resolve("missing.jar").toString()));
        try {
            // Folder hits are compared as sets since directory listing order is not fixed; only
            // direct children count unless recursion is asked for.
            assertEquals(Set.of(canonical("hello.txt"), canonical("index.txt"), canonical("dot.png")),
                    Set.copyOf(Resources.getResources("data", false)));
            assertEquals(Set.of(canonical("hello.txt"), canonical("index.txt"), canonical("dot.png"), canonical("sub/deep.txt")),
                    Set.copyOf(Resources.getResources("data", true)));
            // Jar hits come back as entry names in entry order, and root.txt never matches because
            // it lies outside the prefix.
            assertEquals(List.of("jarred/inside.txt"), Resources.getResources("jarred", false));
            assertEquals(List.of("jarred/inside.txt", "jarred/sub/deeper.txt"), Resources.getResources("jarred", true));
        } finally {
            System.setProperty("java.class.path", classPath);
        }
    }

    @Test
    void exportsAResourceToAFileInNewFolders() throws Exception {
        File destination = dir.resolve("out/new/barrier.svg").toFile();
        // The source is the real test class path, read through the system loader, and the missing
        // out/new folders must be created by the export.
        Resources.export("svg/barrier.svg", destination);
        try (InputStream stream = ClassLoader.getSystemResourceAsStream("svg/barrier.svg")) {
            assertArrayEquals(stream.readAllBytes(), Files.readAllBytes(destination.toPath()));
        }
        assertFalse(destination.length() == 0);

        // A bare file name lands in the working folder
        File bare = new File("barrier.svg");
        try {
            Resources.export("svg/barrier.svg", bare);
            assertEquals(destination.length(), bare.length());
        } finally {
            // Deleted in finally so the working folder is left as it was.
            bare.delete();
        }
    }
}
