package com.solsazo.common;

import android.content.Context;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps file operations on the app's data and backup folders. Most methods report failure through
 * a return value instead of throwing.
 */
public class FileHelper {
	private final File externalFilesDir;
	private Context context;

	public FileHelper(Context context) {
		this.context = context;
		// Captured once here. createDirectory and writeFile check whether this folder is writable,
		// not the path they actually write to.
		externalFilesDir = context.getExternalFilesDir(null);
	}

	/**
	 * Copies one file byte for byte. Returns "" on success or the exception message on failure.
	 * With tryXmlExtension, ".xml" is added to either name that lacks it, e.g. "list" becomes
	 * "list.xml".
	 */
	private String copyFile(String sourceFolder, String sourceFile, String targetFolder, String targetFile,
			boolean tryXmlExtension) {
		if (tryXmlExtension) {
			// Add the file extension if necessary.
			if (!sourceFile.endsWith(".xml")) {
				sourceFile += ".xml";
			}
			if (!targetFile.endsWith(".xml")) {
				targetFile += ".xml";
			}
		}

		File sourceFileF = new File(sourceFolder, sourceFile);
		File targetFileF = new File(targetFolder, targetFile);

		String result = "";
		// Both streams are closed however the copy ends.
		try (FileInputStream in = new FileInputStream(sourceFileF);
				FileOutputStream out = new FileOutputStream(targetFileF)) {
			// Copy.
			byte[] buffer = new byte[1024];
			int read;
			// read returns -1 at end of stream, so any non-positive count ends the loop.
			while ((read = in.read(buffer)) > 0) {
				out.write(buffer, 0, read);
			}
		} catch (FileNotFoundException e) {
			result = e.getMessage();
			e.printStackTrace();
		} catch (IOException e) {
			result = e.getMessage();
			e.printStackTrace();
		}

		return result;
	}
	
	/**
	 * Static, and does nothing when the path is null or does not exist. The result of delete is not
	 * reported.
	 */
	public static void deleteFile(String existingFileName) {
		// A new item has no image yet, so its path is null.
		if (existingFileName == null) {
			return;
		}
		File oldFile = new File(existingFileName);

		// Only delete if it exists.
		if (oldFile.exists()) {
			oldFile.delete();
		}
	}

	/**
	 * Returns the whole raw resource decoded as UTF-8, or "" if reading throws. The buffer is
	 * sized by available().
	 */
	public String readRawResource(int resourceId) {
		InputStream is = context.getResources().openRawResource(resourceId);
		String content = "";

		try {
			int size = is.available();
			// Read the entire resource into a local byte buffer.
			byte[] buffer = new byte[size];
			is.read(buffer);

			// Convert to String.
			content = new String(buffer, 0, size, "UTF8");

			is.close();
		} catch (IOException e) {

			e.printStackTrace();
		}

		return content;
	}

	/**
	 * Copies the regular files of sourceLocation into targetLocation, creating the target first.
	 * Returns the first file error's message and stops there. Returns "" when the source cannot be
	 * listed.
	 */
	public String copyDirectory(String sourceLocation, String targetLocation) {
		File source = new File(sourceLocation);

		File[] files = source.listFiles();

		File targetFile = new File(targetLocation);

		// Create the folder if it does not exist.
		if (!targetFile.exists()) {
			targetFile.mkdirs();
		}

		// Copy the files.
		String result = "";
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				if (files[i].isFile()) {
					result = copyFile(sourceLocation, files[i].getName(), targetLocation, files[i].getName(), false);

					// Cancel if any file error occurs.
					if ((result != null) && (!result.isEmpty())) {
						return result;
					}

				} else if (files[i].isDirectory()) {
					String dirToSearch = files[i].getName();
					// Only these subfolders are copied, and names are matched ignoring case.
					// Errors inside them do not stop the copy.
					if (dirToSearch.equalsIgnoreCase("inventorylist") || dirToSearch.equalsIgnoreCase("shoppinglist")
							|| dirToSearch.equalsIgnoreCase("images")) {

						// Exactly one separator joins the parts, e.g. "/backup" + "/" + "images".
						copyDirectory(files[i].getPath(),
								targetLocation + (targetLocation.endsWith(File.separator) ? "" : File.separator)
										+ files[i].getName());
					}
				}
			}
		}

		return result;
	}

	/**
	 * Does nothing when the external files folder is not writable or the folder already exists.
	 */
	public void createDirectory(String folderPath) {
		File backupFolder = new File(folderPath);

		// Make sure the external data directory is writable and the folder is not a directory yet.
		if (externalFilesDir.canWrite() && !backupFolder.isDirectory()) {
			backupFolder.mkdirs();
		}
	}

	/**
	 * Writes a raw resource to templateDirectory/fileName. ".xml" is added only if the name
	 * contains ".xml" nowhere. Returns true only when the file was written.
	 */
	@SuppressWarnings("resource")
	public boolean writeRawResource(String templateDirectory, String fileName, int resourceId,
			boolean overwriteExisting) {
		// Add the file extension if necessary.
		if (!fileName.contains(".xml")) {
			fileName += ".xml";
		}

		// Add the separator if necessary.
		if (!templateDirectory.endsWith(File.separator)) {
			templateDirectory += File.separator;
		}

		// Create the new file.
		String shoppingListString = templateDirectory + fileName;
		File shoppingListFile = new File(shoppingListString);

		// An existing but empty file counts as missing and is rewritten.
		if (!shoppingListFile.exists() || (shoppingListFile.length() == 0) || overwriteExisting) {
			InputStream inputStream = context.getResources().openRawResource(resourceId);

			// Create a buffer that has the same size as the InputStream.
			byte[] buffer;
			try {
				buffer = new byte[inputStream.available()];

				// Read the resource into the byte buffer.
				inputStream.read(buffer);

				// Close the input stream.
				inputStream.close();

				// Create the file if it does not exists.
				if (!shoppingListFile.exists()) {
					shoppingListFile.createNewFile();
				}

				// Write the resource content to the file.
				FileOutputStream outputStream = new FileOutputStream(shoppingListString);
				outputStream.write(buffer);
				outputStream.close();
			} catch (IOException e) {
				// Something went wrong.
				e.printStackTrace();
				return false;
			}

		} else {
			// The file already exists, nothing to do.
			return false;
		}

		// The file was created.
		return true;
	}

	/**
	 * Renames a file inside one folder, adding ".xml" to both names. A change of letter case only,
	 * e.g. "List.xml" to "list.xml", goes through "tmp_list.xml" so that case-insensitive file
	 * systems still see a rename.
	 */
	public boolean renameXmlFile(String existingFolderPath, String existingFileName, String newFileName) {

		// Add the extensions if necessary.
		if (!existingFileName.endsWith(".xml")) {
			existingFileName += ".xml";
		}
		if (!newFileName.endsWith(".xml")) {
			newFileName += ".xml";
		}

		File oldFile = new File(existingFolderPath, existingFileName);

		boolean success;
		boolean doubleSuccess;

		// Take care of cases that differ only in capitalization by using a
		// tmp name.
		if (!newFileName.equalsIgnoreCase(existingFileName) || newFileName.equals(existingFileName)) {
			// Different name, just rename.
			success = oldFile.renameTo(new File(existingFolderPath, newFileName));
		} else {

			success = oldFile.renameTo(new File(existingFolderPath, "tmp_" + newFileName));
			if (success) {
				// If this second rename fails, the file keeps its tmp_ name and false is returned.
				doubleSuccess = new File(existingFolderPath, "tmp_" + newFileName)
						.renameTo(new File(existingFolderPath, newFileName));

				// Make sure both renames succeeded.
				success = doubleSuccess;
			}
		}

		return success;
	}

	public void deleteXmlFile(String existingFolderPath, String existingFileName) {
		// Add the file extension if necessary.
		if (!existingFileName.endsWith(".xml")) {
			existingFileName += ".xml";
		}

		// Add the file separator if necessary.
		if (!existingFolderPath.endsWith(File.separator)) {
			existingFolderPath += File.separator;
		}

		File oldFile = new File(existingFolderPath + existingFileName);

		// Only delete if it exists.
		if (oldFile.exists()) {
			oldFile.delete();
		}
	}

	/**
	 * The ".xml" match ignores case. Returns false for a path that is not a folder, cannot be
	 * listed, or is empty.
	 */
	public boolean hasXmlFiles(String folderName) {
		File file = new File(folderName);
		File[] files = file.listFiles();

		if (!file.isDirectory() || (files == null) || (files.length <= 0)) {
			return false;
		}

		// Search for a file ending with ".xml".
		for (int i = 0; i < files.length; i++) {
			if (files[i].getName().toLowerCase().endsWith(".xml")) {
				return true;
			}
		}
		return false;
	}

	public boolean fileExists(String folderName, String fileName) {
		// The two names are joined with no separator, so folderName must end with one, e.g.
		// "/data/" + "a.xml".
		File existingFile = new File(folderName + fileName);

		return existingFile.exists();
	}

	/**
	 * Throws FileNotFoundException when the file cannot be opened. Other read errors give "". The
	 * content is decoded as UTF-8.
	 */
	@SuppressWarnings("resource")
	public String readFile(String file) throws FileNotFoundException {
		File rssFile = new File(file);
		FileInputStream is = new FileInputStream(rssFile);
		String content = "";
		try {
			int size = is.available();
			// Read the entire file into a local byte buffer.
			byte[] buffer = new byte[size];
			is.read(buffer);

			// Convert to a String.
			content = new String(buffer, 0, size, "UTF8");

			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return content;
	}

	/**
	 * Returns false only when an exception occurs. It returns true even when the folder was not
	 * writable and nothing was written.
	 */
	public boolean writeFile(String xml, String filePath) {

		try {
			StringBuilder xmlToWrite = new StringBuilder();
			xmlToWrite.append(xml);

			// Only write if the external data directory is writable.
			if (externalFilesDir.canWrite()) {

				File shoppingListFile = new File(filePath);
				FileWriter fw = new FileWriter(shoppingListFile);
				BufferedWriter writer = new BufferedWriter(fw);
				writer.write(xmlToWrite.toString());
				writer.close();
			}
		} catch (Exception e) {

			return false;
		}

		return true;
	}
}
