import play.api.mvc.PathBindable
import models.UUID

/**
 * The binders that the routers import: a UUID path segment is taken as it comes.
 */
object Binders {
  implicit val uuidPathBindable: PathBindable[UUID] = new PathBindable[UUID] {
    def bind(key: String, value: String): Either[String, UUID] = Right(UUID(value))
    def unbind(key: String, id: UUID): String = id.toString
  }
}
