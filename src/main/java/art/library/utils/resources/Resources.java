package art.library.utils.resources;

import java.awt.Image;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.ImageIcon;

public class Resources {
	/**
	 * Reads the bytes of a file from the file system.
	 *
	 * @param name
	 *            The path to the file.
	 * @return The file contents, or an empty array if it could not be read.
	 */
	
	public static byte[] getExternalFileBytes(String name){
		try {
			return Files.readAllBytes(new File(name).toPath());
		}catch(Exception e) {
			return new byte[0];
		}
	}

	public static URL getResourceURL(String name) {
		// All single-argument overloads in this class resolve names through the system class
		// loader, so resources visible only to another loader need the two-argument form.
		return getResourceURL(ClassLoader.getSystemClassLoader(), name);
	}

	/**
	 * Gets URL for a resource.
	 *
	 * @param cl
	 *            The classLoader to use to load the resource.
	 * @param path
	 *            The path to the resource.
	 * @return The URL to the resource.
	 */
	public static URL getResourceURL(ClassLoader cl, String path) {
		return cl.getResource(path);
	}

	/**
	 * Get a resource as a URL.
	 * 
	 * @param resourceName
	 *            The name of the resource to get
	 * @return The URL to the resource
	 * @throws Exception
	 *             Indicates a failure to find the resource
	 */
	public static URL getResource(String resourceName) throws Exception {
		return getResource(ClassLoader.getSystemClassLoader(), resourceName);
	}

	/**
	 * Get a resource as a URL.
	 * 
	 * @param resourceName
	 *            The name of the resource to get
	 * @param loader
	 *            The classloader to use to load the resource
	 * @return The URL to the resource
	 * @throws Exception
	 *             Indicates a failure to find the resource
	 */
	public static URL getResource(ClassLoader loader, String resourceName) throws Exception {
		return loader.getResource(resourceName);
	}

	/**
	 * Get a resource as an input stream.
	 * 
	 * @param resourceName
	 *            The name of the resource to get
	 * @return The input stream to the resource
	 * @throws Exception
	 *             Indicates a failure to find the resource
	 */
	public static InputStream getResourceStream(String resourceName) throws Exception {
		return getResourceStream(ClassLoader.getSystemClassLoader(), resourceName);
	}

	/**
	 * Get a resource as an input stream.
	 * 
	 * @param resourceName
	 *            The name of the resource to get
	 * @param loader
	 *            The class loader to use to load the resource.
	 * @return The input stream to the resource
	 * @throws Exception
	 *             Indicates a failure to find the resource
	 */
	public static InputStream getResourceStream(ClassLoader loader, String resourceName) throws Exception {
		return loader.getResourceAsStream(resourceName);
	}

	/**
	 * Get the raw data represented in the resource.
	 * 
	 * @param resourceName
	 *            The name of the resource
	 * @return The raw data
	 * @throws Exception
	 *             Indicates a failure to find or read the resource
	 */
	public static byte[] getResourceData(String resourceName) throws Exception {
		return getResourceData(ClassLoader.getSystemClassLoader(), resourceName);
	}

	/**
	 * Get the raw data represented in the resource.
	 * 
	 * @param loader
	 *            The classloader to use to get the resource
	 * @param resourceName
	 *            The name of the resource
	 * @return The raw data
	 * @throws Exception
	 *             Indicates a failure to find or read the resource
	 */
	public static byte[] getResourceData(ClassLoader loader, String resourceName) throws Exception {
		try {
			InputStream is = loader.getResourceAsStream(resourceName);
			byte data[] = is.readAllBytes();
			is.close();
			return data;
		} catch (Exception e) {
			// Only the message is kept, so a missing resource surfaces here as an Exception whose
			// cause and type are lost.
			throw new Exception(e.getMessage());
		}
	}

	/**
	 * Get a resource as an image icon
	 * 
	 * @param resourceName
	 *            The name of the resource to get
	 * @return The image associated with the resource
	 */
	public static ImageIcon getResourceImageIcon(String resourceName) {
		return getResourceImageIcon(ClassLoader.getSystemClassLoader(), resourceName);
	}

	/**
	 * Load a resource as an image
	 * 
	 * @param cl
	 *            The class loader to use to load the image
	 * @param resourceName
	 *            The name of the resource to get
	 * @return The image associated with the resource
	 */
	public static ImageIcon getResourceImageIcon(ClassLoader cl, String resourceName) {
		try {
			return new ImageIcon(cl.getResource(resourceName));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Get a resource as an image
	 * 
	 * @param name
	 *            The name of the resource to get
	 * @return The image associated with the resource
	 */
	public static Image getResourceImage(String name) {
		return getResourceImage(ClassLoader.getSystemClassLoader(), name);
	}

	/**
	 * Get a resource as an image
	 * 
	 * @param cl
	 *            The class loader to use
	 * @param name
	 *            The name of the resource to get
	 * @return The image associated with the resource
	 */
	public static Image getResourceImage(ClassLoader cl, String name) {
		ImageIcon ic = new ImageIcon(cl.getResource(name));

		return ic.getImage();
	}

	/**
	 * Get a resource as an image icon
	 * 
	 * @param name
	 *            The name of the resource to get
	 * @return The image icon associated with the image
	 */
	public static ImageIcon getResourceIcon(String name) {
		return getResourceIcon(ClassLoader.getSystemClassLoader(), name);
	}

	/**
	 * Get a resource as an image icon
	 * 
	 * @param cl
	 *            The class loader to use to load the icon
	 * @param name
	 *            The name of the resource to get
	 * @return The image icon associated with the image
	 */
	public static ImageIcon getResourceIcon(ClassLoader cl, String name) {
		return new ImageIcon(cl.getResource(name));
	}

	/**
	 * Get a resource as list of strings for a package that will give a list of
	 * resources.
	 * 
	 * @param path
	 *            The path to the package that will give a list of the files
	 * @return The list of files loaded from the package
	 */
	public static List<String> getResourceFiles(String path) {
		return getResourceFiles(ClassLoader.getSystemClassLoader(), path);
	}

	/**
	 * Get a resource as list of strings for a package that will give a list of
	 * resources.
	 * 
	 * @param loader
	 *            The class loader to use to gather files from
	 * @param path
	 *            The path to the package that will give a list of the files
	 * @return The list of files loaded from the package
	 */
	public static List<String> getResourceFiles(ClassLoader loader, String path) {
		List<String> filenames = new ArrayList<>();
		try {
			// The resource is read as plain text, one file name per line, in the platform default
			// charset.
			BufferedReader br = new BufferedReader(new InputStreamReader(getResourceStream(loader, path)));

			String resource = null;
			while ((resource = br.readLine()) != null) {
				filenames.add(resource);
			}
			br.close();
		} catch (Exception e) {
			// failed to get resources. ie, can't get data from this location.
			e.printStackTrace();
		}

		return filenames;
	}
	
	public static byte[] getResourceBytes(String name) {
		return getResourceBytes(ClassLoader.getSystemClassLoader(), name);
	}

	/**
	 * Get a resource as a byte array
	 * 
	 * @param cl
	 *            The classloader with which to load the resource
	 * @param name
	 *            The name of the resource to get
	 * @return The byte array of data representing the resource
	 */
	public static byte[] getResourceBytes(ClassLoader cl, String name) {
		try {
			InputStream is = getResourceStream(cl, name);
			byte[] data = is.readAllBytes();
			is.close();
			return data;
		} catch (Exception e) {
			return new byte[0];
		}
	}

	/**
	 * Get the resource mapped by the given resource name.
	 * 
	 * @param resourceName
	 *            The name of the resource
	 * @return The file of the resource
	 * @throws IOException
	 *             Indicates a failure to the resource into a file
	 */
	public static File getResourceFile(String resourceName) throws IOException {
		return getResourceFile(ClassLoader.getSystemClassLoader(), resourceName);
	}

	/**
	 * Get the resource mapped by the given resource name.
	 * 
	 * @param cl
	 *            The classloader to use to resolve the resource.
	 * @param resourceName
	 *            The name of the resource
	 * @return The file of the resource
	 * @throws IOException
	 *             Indicates a failure to the resource into a file
	 */
	public static File getResourceFile(ClassLoader cl, String resourceName) throws IOException {
		// A URL is first looked up through the class loader; the percent escapes of url.getFile
		// are decoded, keeping '+', so a path with spaces names the file on disk.
		URL url = cl.getResource(resourceName);

		File file;
		if (url != null) {
			file = new File(URLDecoder.decode(url.getFile().replace("+", "%2B"), StandardCharsets.UTF_8));
		} else {
			// When the class loader has no such resource, the name is taken as a plain file system
			// path, so a File is always returned even if nothing exists there.
			file = new File(resourceName);
		}

		return file;
	}

	/**
	 * Lists the resources under the given path in every element of the class
	 * path.
	 * 
	 * @param path
	 *            The path to look under
	 * @param recursive
	 *            Whether to include resources in sub directories
	 * @return The names of the resources found
	 */
	public static List<String> getResources(String path, boolean recursive) {
		ArrayList<String> retval = new ArrayList<>();
		// Falls back to the current directory when no class path property is set.
		String classPath = System.getProperty("java.class.path", ".");
		// Each element of the class path is scanned in turn, so the result lists matches from all
		// directories and archives, in class path order, with possible duplicates.
		String[] classPathElements = classPath.split(System.getProperty("path.separator"));
		for (String element : classPathElements) {
			retval.addAll(getResources(element, path, recursive));
		}
		return retval;
	}

	private static List<String> getResources(String element, String path, boolean recursive) {
		ArrayList<String> retval = new ArrayList<>();
		File file = new File(element);
		if (file.isDirectory()) {
			// For a directory element the scan starts at element/path, but the names returned are
			// absolute canonical file paths, unlike the zip case, which returns entry names
			// relative to the archive root.
			file = new File(element + "/" + path);
			retval.addAll(getResourcesFromDirectory(file, path, recursive));
		} else {
			retval.addAll(getResourcesFromJarFile(file, path, recursive));
		}
		return retval;
	}

	private static List<String> getResourcesFromJarFile(File file, String path, boolean recursive) {
		ArrayList<String> retval = new ArrayList<>();
		ZipFile zf;
		try {
			System.out.println("GetResourcesJar file: " + file.getAbsolutePath());
			System.out.println("GetResourcesJar path: " + path);
			System.out.println("GetResourcesJar recursive: " + recursive);
			// Every class path element that is not a directory is opened as a zip; one that can't
			// be opened, such as a missing jar, is skipped.
			zf = new ZipFile(file);
			System.out.println("GetResourcesJar zf: " + zf);
		} catch (IOException e) {
			e.printStackTrace();
			return retval;
		}
		Enumeration<? extends ZipEntry> e = zf.entries();
		System.out.println("GetResourcesJar enum: " + e);
		while (e.hasMoreElements()) {
			ZipEntry ze = e.nextElement();
			System.out.println("GetResourcesJar ze: " + ze);
			// Directory entries are skipped in both modes, so only file names are returned.
			if (!ze.isDirectory()) {
				if (!recursive) {
					File resourceFile = new File(ze.getName());
					File parent = resourceFile.getParentFile();
					// Entries at the root of the archive have no parent and are never listed in
					// non-recursive mode.
					if (parent != null) {
						String name = parent.getPath();
						// File.getPath uses the platform separator, so on Windows the parent comes
						// back as "img\sub"; turning it back into forward slashes lets it be
						// compared with the path as written inside the zip.
						name = name.replace("\\", "/");
						// In non-recursive mode an entry is kept only when its parent directory
						// equals the path exactly, so "img/a.png" matches path "img" but
						// "img/sub/b.png" does not, and a trailing slash in the path matches
						// nothing.
						if (name.equals(path)) {
							retval.add(ze.getName());
						}
					}
				} else {
					String fileName = ze.getName();
					// In recursive mode any entry whose name starts with the path is kept, so path
					// "img" also takes "images/x.png"; an empty path takes every file entry.
					if (fileName.indexOf(path) == 0) {
						retval.add(fileName);
					}
				}
			}
		}
		try {
			zf.close();
		} catch (IOException e1) {
			throw new Error(e1);
		}
		return retval;
	}

	private static List<String> getResourcesFromDirectory(File directory, String path, boolean recursive) {
		ArrayList<String> retval = new ArrayList<>();
		File[] fileList = directory.listFiles();
		// A class path folder without the path has nothing to list.
		if (fileList == null) {
			return retval;
		}
		for (File file : fileList) {
			if (file.isDirectory()) {
				if (recursive) {
					retval.addAll(getResourcesFromDirectory(file, path, recursive));
				}
			} else {
				try {
					// Canonical paths resolve "." and ".." and links, so the same file reached two
					// ways gives one name.
					String fileName = file.getCanonicalPath();
					retval.add(fileName);
				} catch (IOException e) {
					throw new Error(e);
				}
			}
		}
		return retval;
	}
	
	public static void export(String resourceName, File destination) throws Exception {
		// Exports are resolved with the system class loader.
		InputStream is = getResourceStream(resourceName);
		// Missing parent directories of the destination are created before the file is opened for
		// writing.
		destination.getAbsoluteFile().getParentFile().mkdirs();
		
		BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(destination));
		
		is.transferTo(bos);
		bos.close();
		is.close();
	}
}
