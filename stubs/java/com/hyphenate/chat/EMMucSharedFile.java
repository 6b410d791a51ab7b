/* Stand-in for the Hyphenate chat SDK (see EMClient): a file shared in a group (no file sharing here). */
package com.hyphenate.chat;

public class EMMucSharedFile {
}
