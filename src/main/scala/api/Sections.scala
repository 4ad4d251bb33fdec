/*
 * Keeps sections as JSON objects in the shared Sections.sections map and answers every request
 * with JSON. Lookups go through withSection, which turns an unknown id into 404. Body fields go
 * through withField, which turns a missing or mistyped field into 400. Changes go through update,
 * which builds the new object from the current one.
 */
package api

import scala.collection.concurrent.TrieMap
import play.api.libs.json._
import play.api.mvc._
import models.UUID

/**
 * The sections endpoint. Each section is the JSON object that was posted, with its "id",
 * "tags" and "comments", and "description" and "thumbnail_id" once they are set. Fields are
 * set with ++, which replaces a key; play-json 2.3's + would add a second one.
 */
class Sections extends Controller {
  import Sections.sections

  private def error(status: Int, message: String) = Status(status)(Json.obj("status" -> "error", "message" -> message))

  private val success = Ok(Json.obj("status" -> "success"))

  private def withSection(id: UUID)(f: JsObject => Result): Result =
    sections.get(id).map(f).getOrElse(error(NOT_FOUND, "section " + id + " not found"))

  // Replaces the section only if no other request changed it meanwhile; else tries again.
  private def update(id: UUID, answer: Result = success)(f: JsObject => JsObject): Result =
    // replace succeeds only while the stored value still equals section; otherwise the call
    // recurses and reads it again, and withSection ends it with 404 if the section was deleted
    // meanwhile. So f may run more than once.
    withSection(id) { section => if (sections.replace(id, section, f(section))) answer else update(id, answer)(f) }

  private def withField[A: Reads](body: JsValue, field: String)(f: A => Result): Result =
    (body \ field).asOpt[A].map(f).getOrElse(error(BAD_REQUEST, "no valid \"" + field + "\" in the body"))

  /**
   * Throws if "tags" is absent; add sets it on every section it stores.
   */
  private def tags(section: JsObject) = (section \ "tags").as[Seq[String]]

  def add() = Action(parse.json) { request =>
    request.body.asOpt[JsObject].map { fields =>
      val id = UUID.generate()
      sections(id) = fields ++ Json.obj("id" -> id.toString, "tags" -> Json.arr(), "comments" -> Json.arr())
      Ok(Json.obj("id" -> id.toString))
    }.getOrElse(error(BAD_REQUEST, "the body is not a JSON object"))
  }

  def get(id: UUID) = Action { withSection(id)(Ok(_)) }

  def delete(id: UUID) = Action { sections.remove(id).map(_ => success).getOrElse(error(NOT_FOUND, "section " + id + " not found")) }

  def getTags(id: UUID) = Action { withSection(id) { section => Ok(Json.obj("id" -> id.toString, "tags" -> tags(section))) } }

  def addTags(id: UUID) = Action(parse.json) { request =>
    // Tags a,b,c followed by b,d give a,b,c,d, since distinct keeps first occurrences.
    withField[Seq[String]](request.body, "tags") { added => update(id)(s => s ++ Json.obj("tags" -> (tags(s) ++ added).distinct)) }
  }

  def removeTags(id: UUID) = Action(parse.json) { request =>
    withField[Seq[String]](request.body, "tags") { removed => update(id)(s => s ++ Json.obj("tags" -> tags(s).filterNot(removed.contains))) }
  }

  def removeAllTags(id: UUID) = Action { update(id)(_ ++ Json.obj("tags" -> Json.arr())) }

  def description(id: UUID) = Action(parse.json) { request =>
    withField[String](request.body, "description") { text => update(id)(_ ++ Json.obj("description" -> text)) }
  }

  def comment(id: UUID) = Action(parse.json) { request =>
    withField[String](request.body, "text") { text =>
      // Made outside the update function, so a retried replace keeps the id that the response
      // returns.
      val commentId = UUID.generate()
      update(id, Ok(Json.obj("id" -> commentId.toString))) { s =>
        s ++ Json.obj("comments" -> ((s \ "comments").as[JsArray] :+ Json.obj("id" -> commentId.toString, "text" -> text)))
      }
    }
  }

  def attachThumbnail(id: UUID, thumbnail_id: UUID) = Action {
    // The thumbnail is checked first, so when both ids are unknown the 404 names the thumbnail.
    if (Thumbnails.thumbnails.contains(thumbnail_id)) update(id)(_ ++ Json.obj("thumbnail_id" -> thumbnail_id.toString))
    else error(NOT_FOUND, "thumbnail " + thumbnail_id + " not found")
  }
}

object Sections {
  /** The sections, while the server runs. */
  val sections = TrieMap[UUID, JsObject]()
}
