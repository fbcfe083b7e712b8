package game.protocol;

public class ByteChunk extends BinaryRecord
{

	/**
	 * The chunk's size is fixed at count.
	 */
	public ByteChunk( byte[] source, int offset, int count )
	{
		data = new byte[count];
		System.arraycopy( source, offset, data, 0, count);
	}

	@Override
	public int writeTo( byte[] dest, int offset )
	{
		System.arraycopy( data, 0, dest, offset, data.length );
		return data.length;
	}

	@Override
	public int size()
	{
		return data.length;
	}

	@Override
	public int readFrom( byte[] source, int offset )
	{
		// Copies the chunk's fixed size from offset; bytes after the chunk are left for the caller.
		int count = data.length;
		System.arraycopy( source, offset, data, 0, count );
		return count;
	}

	byte[] data;
}
