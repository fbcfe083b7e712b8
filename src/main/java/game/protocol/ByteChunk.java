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
		// Copies every byte from offset to the end of source. That many bytes must fit in data, or
		// arraycopy throws IndexOutOfBoundsException.
		int count = source.length - offset;
		System.arraycopy( source, offset, data, 0, count );
		return count;
	}

	byte[] data;
}
