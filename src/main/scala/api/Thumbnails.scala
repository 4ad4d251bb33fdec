package api

import java.nio.file.Files
import scala.collection.concurrent.TrieMap
import play.api.libs.json._
import play.api.mvc._
import models.UUID

/**
 * The thumbnails endpoint: uploaded files kept with their name and content type.
 */
class Thumbnails extends Controller {
  import Thumbnails._

  private def error(status: Int, message: String) = Status(status)(Json.obj("status" -> "error", "message" -> message))

  /** Stores the first file part of the upload, whatever its key. */
  def uploadThumbnail() = Action(parse.multipartFormData) { request =>
    request.body.files.headOption.map { part =>
      val id = UUID.generate()
      thumbnails(id) = Thumbnail(part.filename, part.contentType, Files.readAllBytes(part.ref.file.toPath))
      Ok(Json.obj("id" -> id.toString))
    }.getOrElse(error(BAD_REQUEST, "no file part in the upload"))
  }

  def list() = Action {
    Ok(Json.toJson(thumbnails.toSeq.map { case (id, t) =>
      Json.obj("id" -> id.toString, "filename" -> t.filename, "contentType" -> t.contentType, "length" -> t.bytes.length)
    }))
  }

  def removeThumbnail(id: UUID) = Action {
    thumbnails.remove(id).map(_ => Ok(Json.obj("status" -> "success"))).getOrElse(error(NOT_FOUND, "thumbnail " + id + " not found"))
  }
}

object Thumbnails {
  case class Thumbnail(filename: String, contentType: Option[String], bytes: Array[Byte])

  /** The thumbnails, while the server runs; api.Sections reads it too. */
  val thumbnails = TrieMap[UUID, Thumbnail]()
}
