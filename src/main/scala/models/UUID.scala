package models

/**
 * The id of a stored object. It holds the id string as it came, and prints as it.
 */
case class UUID(value: String) {
  override def toString = value
}

object UUID {
  /** A new random id, for the controllers. */
  def generate(): UUID = UUID(java.util.UUID.randomUUID.toString)
}
