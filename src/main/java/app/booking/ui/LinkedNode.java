/*
 * Node of a circular, doubly linked entry list that also serves as a Map.Entry, carrying
 * additional node links and a count. The no-argument constructor makes a header linked to itself.
 * The four-argument constructor splices a new node between two given neighbours. equals and
 * hashCode depend only on key and value.
 */
package app.booking.ui;

import java.util.Map;

/**
 * Node of a linked tree map; it is also the map entry for its key and value.
 */
public final class LinkedNode implements Map.Entry {
  public final Object key;
  public Object value;
  public LinkedNode next;
  public LinkedNode prev;
  public LinkedNode tail;
  public LinkedNode head;
  public LinkedNode owner;
  public int count;

  public LinkedNode() {
    key = null;
    // A header points to itself both ways, so the list is empty when the header's next is the
    // header.
    prev = this;
    next = this;
  }

  /**
   * Inserts the node after the argument named owner and before the one named head, and stores the
   * argument named tail as this.owner. The count starts at 1.
   */
  public LinkedNode(LinkedNode tail, Object key, LinkedNode head, LinkedNode owner) {
    this.owner = tail;
    this.key = key;
    this.count = 1;
    this.next = head;
    this.prev = owner;
    owner.next = this;
    head.prev = this;
  }

  @Override
  public final boolean equals(Object object) {
    if (!(object instanceof Map.Entry)) {
      return false;
    }
    Map.Entry that = (Map.Entry) object;
    return (key == null ? that.getKey() == null : key.equals(that.getKey()))
          && (value == null ? that.getValue() == null : value.equals(that.getValue()));
  }

  @Override
  public final int hashCode() {
    // XOR of the key and value hashes, with 0 for null, following the Map.Entry rule so that equal
    // entries from any map hash alike.
    return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
  }

  @Override
  public final String toString() {
    String keyString = String.valueOf(key);
    String valueString = String.valueOf(value);
    // Presizes the builder to the exact length of the key=value text.
    return new StringBuilder(keyString.length() + 1 + valueString.length())
        .append(keyString)
        .append("=")
        .append(valueString)
        .toString();
  }

  @Override
  public final Object getKey() {
    return key;
  }

  @Override
  public final Object getValue() {
    return value;
  }

  @Override
  public final Object setValue(Object newValue) {
    Object oldValue = value;
    this.value = newValue;
    return oldValue;
  }
}
