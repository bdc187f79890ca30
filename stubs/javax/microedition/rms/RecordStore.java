/*
 * Stands in for the J2ME platform on Android: javax.microedition.rms.RecordStore kept as one file
 * per store under the app's files folder (set by the activity), so records last across restarts.
 * Every change is written through at once. No call declares a checked exception.
 */
package javax.microedition.rms;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class RecordStore {
	private static File folder = new File(".");

	private final File file;
	/** Record i + 1 is element i; a deleted record is null. */
	private final ArrayList<byte[]> records = new ArrayList<byte[]>();

	public static void setFolder(File dir) {
		folder = dir;
	}

	private RecordStore(File file) {
		this.file = file;
	}

	/** Returns null when the store is missing and createIfNecessary is false. */
	public static RecordStore openRecordStore(String name, boolean createIfNecessary) {
		RecordStore rs = new RecordStore(new File(folder, name + ".rms"));
		if (rs.file.exists()) {
			try {
				DataInputStream in = new DataInputStream(new FileInputStream(rs.file));
				try {
					int n = in.readInt();
					for (int i = 0; i < n; i++) {
						byte[] data = new byte[in.readInt()];
						in.readFully(data);
						rs.records.add(data);
					}
				} finally {
					in.close();
				}
			} catch (Exception e) {
				throw new RuntimeException("RecordStore " + name + " unreadable", e);
			}
		} else if (createIfNecessary) {
			rs.write();
		} else {
			return null;
		}
		return rs;
	}

	public int addRecord(byte[] data, int offset, int numBytes) {
		records.add(copy(data, offset, numBytes));
		write();
		return records.size();
	}

	public void setRecord(int recordId, byte[] newData, int offset, int numBytes) {
		records.set(recordId - 1, copy(newData, offset, numBytes));
		write();
	}

	public byte[] getRecord(int recordId) {
		byte[] data = records.get(recordId - 1);
		return data == null ? null : data.clone();
	}

	public int getNumRecords() {
		return records.size();
	}

	public void closeRecordStore() {
	}

	private static byte[] copy(byte[] data, int offset, int numBytes) {
		byte[] out = new byte[numBytes];
		System.arraycopy(data, offset, out, 0, numBytes);
		return out;
	}

	private void write() {
		try {
			file.getParentFile().mkdirs();
			DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
			try {
				out.writeInt(records.size());
				for (byte[] r : records) {
					out.writeInt(r.length);
					out.write(r);
				}
			} finally {
				out.close();
			}
		} catch (Exception e) {
			throw new RuntimeException("RecordStore " + file + " not written", e);
		}
	}
}
