/*
 * Mimics Java Card transient arrays with plain Java arrays. Each new array is recorded in
 * primaryObjects for CLEAR_ON_RESET or in secondaryObjects for CLEAR_ON_DESELECT. The new*Array
 * methods allocate and register, clearList zeroes every array in one list, and locate reports
 * which kind an array was made as. Arrays are never removed, so both lists only grow.
 */
package app.ble;

import java.util.ArrayList;

import javacard.framework.JCSystem;
import javacard.framework.SystemException;

public class TransientObjectStore {
	public ArrayList secondaryObjects;
	public ArrayList primaryObjects;

	public TransientObjectStore() {
		secondaryObjects = new ArrayList();
		primaryObjects = new ArrayList();
	}

	private boolean zeroizeAll(ArrayList objects) {
		for (int ii = 0; ii < objects.size(); ii++) {
			// Types are matched exactly, so an int[] or String[] in a list is left unchanged,
			// because String[].class is not Object[].class.
			if (objects.get(ii).getClass() == short[].class) {
				short[] shortArray = (short[]) objects.get(ii);
				for (int j = 0; j < shortArray.length; j++) {
					shortArray[j] = 0;
				}
			} else if (objects.get(ii).getClass() == byte[].class) {
				byte[] byteArray = (byte[]) objects.get(ii);
				for (int j = 0; j < byteArray.length; j++) {
					byteArray[j] = 0;
				}
			} else if (objects.get(ii).getClass() == boolean[].class) {
				boolean[] booleanArray = (boolean[]) objects.get(ii);
				for (int j = 0; j < booleanArray.length; j++) {
					booleanArray[j] = false;
				}
			} else if (objects.get(ii).getClass() == Object[].class) {
				Object[] objectArray = (Object[]) objects.get(ii);
				for (int j = 0; j < objectArray.length; j++) {
					objectArray[j] = null;
				}
			}
		}
		return true;
	}

	private void addToList(Object newObj, byte memLocation) {
		ArrayList dest;
		switch (memLocation) {
		case JCSystem.CLEAR_ON_RESET:
			dest = primaryObjects;
			break;
		case JCSystem.CLEAR_ON_DESELECT:
			dest = secondaryObjects;
			break;
		default:
			// throwIt always throws; the return only lets the compiler see dest as assigned.
			SystemException.throwIt(SystemException.ILLEGAL_VALUE);
			return;
		}
		dest.add(newObj);
	}

	public byte[] newByteArray(short length, byte memLocation) {
		// A negative length throws before anything is registered.
		byte[] result = new byte[length];
		addToList(result, memLocation);
		return result;
	}

	public void clearList(byte memLocation) {
		ArrayList source;
		switch (memLocation) {
		case JCSystem.CLEAR_ON_RESET:
			source = primaryObjects;
			break;
		case JCSystem.CLEAR_ON_DESELECT:
			source = secondaryObjects;
			break;
		default:
			SystemException.throwIt(SystemException.ILLEGAL_VALUE);
			return;
		}
		// The arrays keep their identity and stay listed, so references that callers hold see the
		// zeroed contents.
		zeroizeAll(source);
	}

	public byte locate(Object b) {
		// contains compares arrays by identity, so only the exact object returned by a new*Array
		// call is found.
		if (secondaryObjects.contains(b)) {
			return JCSystem.CLEAR_ON_DESELECT;
		} else if (primaryObjects.contains(b)) {
			return JCSystem.CLEAR_ON_RESET;
		} else {
			return JCSystem.NOT_A_TRANSIENT_OBJECT;
		}
	}

	public short[] newShortArray(short length, byte memLocation) {
		short[] shortArray = new short[length];
		addToList(shortArray, memLocation);
		return shortArray;
	}

	public boolean[] newBooleanArray(short length, byte memLocation) {
		boolean[] booleanArray = new boolean[length];
		addToList(booleanArray, memLocation);
		return booleanArray;
	}

	public Object[] newObjectArray(short length, byte memLocation) {
		Object[] objectArray = new Object[length];
		addToList(objectArray, memLocation);
		return objectArray;
	}

}
