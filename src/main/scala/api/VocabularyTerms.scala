package api

import play.api.libs.json._
import play.api.mvc._
import models.UUID

/**
 * The vocabulary terms endpoint. No route makes terms: they come from vocabularyterms.json.
 */
class VocabularyTerms extends Controller {
  import VocabularyTerms.terms

  def list() = Action { Ok(terms) }

  def get(id: UUID) = Action {
    terms.value.find(term => (term \ "id").asOpt[String] == Some(id.toString)).map(Ok(_))
      .getOrElse(NotFound(Json.obj("status" -> "error", "message" -> ("vocabulary term " + id + " not found"))))
  }
}

object VocabularyTerms {
  /** Read once from the classpath. */
  lazy val terms: JsArray = Json.parse(scala.io.Source.fromURL(getClass.getResource("/vocabularyterms.json"), "UTF-8").mkString).as[JsArray]
}
