/* Stand-in for LiteOrm's (com.litesuits.orm) key assignment types. */
package com.litesuits.orm.db.enums;

/**
 * LiteOrm also has BY_MYSELF, where the app sets the key.
 */
public enum AssignType {
    /** The database gives the key on insert. */
    AUTO_INCREMENT
}
