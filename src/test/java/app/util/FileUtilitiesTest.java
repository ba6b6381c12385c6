/*
 * Round-trips a file through ZipUtils and FileCipher inside a TemporaryFolder, and checks
 * PrefsStore's saves and defaults. Output paths point into folders the tests never create, so the
 * helpers are expected to make them.
 */
package app.util;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.*;

/** Zip, file cipher and the preference store. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilitiesTest {

    /**
     * Each test gets a fresh folder, which is deleted afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The file is read as UTF-8 to match the bytes the tests write.
     */
    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void zipAndUnzipAFile() throws Exception {
        File src = tmp.newFile("notes.txt");
        Files.write(src.toPath(), "day 1".getBytes(StandardCharsets.UTF_8));
        // The out folder does not exist yet, so zip must create it.
        String zip = tmp.getRoot() + "/out/notes.zip";
        ZipUtils.zip(src.getPath(), zip);
        String target = tmp.getRoot() + "/unzipped/";
        // The entry must come back under target with its own file name.
        ZipUtils.unzip(zip, target);
        assertEquals("day 1", read(new File(target, "notes.txt")));
    }

    @Test
    public void fileCipherRoundTrip() throws Exception {
        File plain = tmp.newFile("plain.txt");
        Files.write(plain.toPath(), "secret text".getBytes(StandardCharsets.UTF_8));
        File sealed = new File(tmp.getRoot(), "a/sealed.bin");
        File opened = new File(tmp.getRoot(), "b/opened.txt");
        // The sealed file lands in a folder that is not yet there, and its content must differ
        // from the plain text.
        FileCipher.encryptFile(plain.getPath(), sealed.getPath(), "key");
        assertNotEquals("secret text", read(sealed));
        // Decrypting with the same key must restore the exact text.
        FileCipher.decryptFile(sealed.getPath(), opened.getPath(), "key");
        assertEquals("secret text", read(opened));
    }

    @Test
    public void prefsStoreKeepsWhatIsSavedAndHonoursDefaults() {
        PrefsStore store = PrefsStore.getInstance(RuntimeEnvironment.getApplication());
        store.saveBoolean("reminder", false);
        // A stored false must win over the default true, and a key never saved must return its
        // default.
        assertFalse(store.getBoolean("reminder", true));
        assertTrue(store.getBoolean("unset", true));
        store.saveString("name", "Ann");
        store.saveInt("age", 30);
        assertEquals("Ann", store.getString("name", ""));
        assertEquals(30, store.getInt("age", 0));
    }
}
