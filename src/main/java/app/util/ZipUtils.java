/*
 * Extracts a zip archive into a directory and packs a file or directory tree into a new archive,
 * both streaming through a 4096-byte buffer. unzip walks the entries in order and creates folders
 * as needed. zip names entries relative to the source's parent directory and recurses through
 * addToZip for folders.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import static com.ralvovan.workout.abs.buttock.CipherUtil.encrypt;

public class ZipUtils {
	
	private final static int BUFFER_SIZE = 4096;
	
	private static String TAG = encrypt("");
	
	public static void unzip(String zipPath, String targetPath) throws IOException {
		FileUtils.prepareDir(targetPath);
		InputStream input = new FileInputStream(zipPath);
		ZipInputStream zipInput = new ZipInputStream(input);

		byte[] buffer = new byte[BUFFER_SIZE];

		for (ZipEntry entry = zipInput.getNextEntry(); entry != null; entry = zipInput.getNextEntry()) {
			// The output path joins targetPath, a fixed string and the entry name, so entry names
			// containing path segments create nested files under targetPath.
			File target = new File(targetPath + encrypt("") + entry.getName());
			// skip entries that would land outside the target directory
			if (!target.getCanonicalPath().startsWith(new File(targetPath).getCanonicalPath() + File.separator)) {
				zipInput.closeEntry();
				continue;
			}
			// Computed before the directory check; for a file entry it is created on demand so
			// that entries arriving before their folder entry still extract.
			File parent = new File(target.getParentFile().getPath());
			if (entry.isDirectory()) {
				if (!target.exists())
					target.mkdirs();
				zipInput.closeEntry();
			} else {
				if (!parent.exists()) {
					parent.mkdirs();
				}
				OutputStream output = new FileOutputStream(target);
				int readLen = 0;
				// read returns -1 at the end of the current entry, not the archive, so each file
				// gets only its own bytes.
				while ((readLen = zipInput.read(buffer)) != -1) {
					output.write(buffer, 0, readLen);
				}
				zipInput.closeEntry();

				output.close();
			}
		}
		input.close();
		zipInput.close();
	}
	
	public static void zip(String srcFileString, String zipFileString) throws Exception {
        FileUtils.prepareFile(zipFileString);
        ZipOutputStream outZip = new ZipOutputStream(new FileOutputStream(zipFileString));
        File file = new File(srcFileString);
        // Passing the parent path and the bare name makes every entry start with the source's own
        // name, e.g. zipping /a/b stores b's files under names beginning with b.
        addToZip(file.getParent() + File.separator, file.getName(), outZip);
        outZip.finish();
        outZip.close();
    }

	private static void addToZip(String folderString, String fileString, ZipOutputStream zipOutputSteam) throws Exception {
		if(zipOutputSteam == null)
			return ;

		// folderString stays fixed through the recursion while fileString grows into the entry's
		// relative path, joined by a fixed string at each level.
		File file = new File(folderString + fileString);
		if (file.isFile()) {

			ZipEntry zipEntry =  new ZipEntry(fileString);
			FileInputStream inputStream = new FileInputStream(file);
			zipOutputSteam.putNextEntry(zipEntry);

			int len ;
			byte[] buffer = new byte[BUFFER_SIZE];
			while((len=inputStream.read(buffer)) != -1)
			{
				zipOutputSteam.write(buffer, 0, len);
			}
			inputStream.close();
			zipOutputSteam.closeEntry();

		}
		else {
			String fileList[] = file.list();
			// An empty folder would otherwise leave no trace in the archive, so it gets an entry
			// whose name ends in File.separator.
			if (fileList.length <= 0) {
				ZipEntry zipEntry =  new ZipEntry(fileString + File.separator);
				zipOutputSteam.putNextEntry(zipEntry);
				zipOutputSteam.closeEntry();
			}

			for (int i = 0; i < fileList.length; i++) {
				addToZip(folderString, fileString + encrypt("") + fileList[i], zipOutputSteam);
			}
		}
	}
}
