import scala.concurrent.Future
import play.api.GlobalSettings
import play.api.libs.json.Json
import play.api.mvc.{RequestHeader, Result, Results}

/**
 * Play's default global settings object: bad requests that Play itself answers (a body its
 * parser refuses) get the same JSON error as the controllers give.
 */
object Global extends GlobalSettings {
  override def onBadRequest(request: RequestHeader, error: String): Future[Result] =
    Future.successful(Results.BadRequest(Json.obj("status" -> "error", "message" -> error)))
}
