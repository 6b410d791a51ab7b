/*
 * An Error whose stack trace lists the frames in the shared static natSt ahead of the Java frames;
 * the merge runs during construction, so natSt must be set first.
 */
package com.aliyun.nativecrash;

/**
 * 定位原生代码崩溃的error
 */
public class NativeError extends Error
{
	static StackTraceElement natSt[] = new StackTraceElement[0];
	private static final long serialVersionUID = 1L;
	
	/**
	 * 
	 * @param message 崩溃信息
	 * @param signal 信号值
	 */
	public NativeError(String message, int signal)
	{
		super(message + " in thread " + signal);
	}
	
	public Throwable fillInStackTrace()
	{
		super.fillInStackTrace();
		int len = this.getStackTrace().length;
		StackTraceElement javaSt[] = this.getStackTrace();
		// One Java frame is dropped, so 3 native plus 5 Java frames give 7 entries.
		StackTraceElement mergedSt[] = new StackTraceElement[natSt.length + len - 1];
		int i, j;
		for( i = j = 0; i < natSt.length; i++, j++ )
		{
			mergedSt[j] = natSt[i];
		}
		/* We skip first entry "NativeError.fillInStackTrace()" from Java call */
		for( i = 1; i <  len; i++, j++ )
		{
			mergedSt[j] = javaSt[i];
		}
		this.setStackTrace(mergedSt);
		return this;
	}
}
