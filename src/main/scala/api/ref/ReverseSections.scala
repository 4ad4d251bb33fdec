/*
 * Builds handler references for the Sections API controller, one method per action, each pairing
 * the controller's action with a HandlerDef that describes its route. Every method gets the
 * controller instance from the running application's global settings, or from DefaultGlobal when
 * no application is running. It then calls the named action with the given ids and records the
 * controller name, method name, parameter classes, HTTP verb, route comment and path pattern. Each
 * path starts with the imported routes prefix, aliased to _prefix so it stays apart from any local
 * name.
 */
import Routes.{prefix => _prefix}
import play.core.Router._

import models.UUID

package api.ref {
  class ReverseSections {

    /**
     * The parameter classes list both UUIDs in the same order as the path's dynamic parts, and
     * each `<[^/]+>` part matches one segment that contains no slash. For example,
     * api/sections/abc/thumbnails/def gives id abc and thumbnail_id def.
     */
    def attachThumbnail(id:UUID, thumbnail_id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Sections]).attachThumbnail(id, thumbnail_id), HandlerDef(this.getClass.getClassLoader, "", "api.Sections", "attachThumbnail", Seq(classOf[UUID], classOf[UUID]), "POST", """""", _prefix + """api/sections/$id<[^/]+>/thumbnails/$thumbnail_id<[^/]+>""")
      )
    }
  
    /**
     * Delete and get use the same path pattern and differ only in verb, so the verb in the
     * HandlerDef is what tells these routes apart.
     */
    def delete(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Sections]).delete(id), HandlerDef(this.getClass.getClassLoader, "", "api.Sections", "delete", Seq(classOf[UUID]), "DELETE", """""", _prefix + """api/sections/$id<[^/]+>""")
      )
    }
  
    /**
     * The literal remove segment keeps this POST route apart from removeAllTags, whose segment is
     * remove_all, under the same tags path.
     */
    def removeTags(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Sections]).removeTags(id), HandlerDef(this.getClass.getClassLoader, "", "api.Sections", "removeTags", Seq(classOf[UUID]), "POST", """""", _prefix + """api/sections/$id<[^/]+>/tags/remove""")
      )
    }
  
    /**
     * The controller instance is looked up again on each call, because this code keeps no
     * reference to it between calls.
     */
    def get(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Sections]).get(id), HandlerDef(this.getClass.getClassLoader, "", "api.Sections", "get", Seq(classOf[UUID]), "GET", """""", _prefix + """api/sections/$id<[^/]+>""")
      )
    }
  
    /**
     * This POST shares its path with the GET in getTags, so only the verb separates adding tags
     * from reading them.
     */
    def addTags(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Sections]).addTags(id), HandlerDef(this.getClass.getClassLoader, "", "api.Sections", "addTags", Seq(classOf[UUID]), "POST", """""", _prefix + """api/sections/$id<[^/]+>/tags""")
      )
    }
  
    /**
     * With no parameters, the class list is empty and the path has no dynamic segment.
     */
    def add(): play.api.mvc.HandlerRef[_] = {
      // HandlerDef's comments argument (the one before the path) is the comment text carried with
      // the route; every other route here passes an empty string.
      new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Sections]).add(), HandlerDef(this.getClass.getClassLoader, "", "api.Sections", "add", Seq(), "POST", " ----------------------------------------------------------------------\n SECTIONS ENDPOINT\n ----------------------------------------------------------------------", _prefix + """api/sections""")
      )
    }
  
    def removeAllTags(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Sections]).removeAllTags(id), HandlerDef(this.getClass.getClassLoader, "", "api.Sections", "removeAllTags", Seq(classOf[UUID]), "POST", """""", _prefix + """api/sections/$id<[^/]+>/tags/remove_all""")
      )
    }
  
    def getTags(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Sections]).getTags(id), HandlerDef(this.getClass.getClassLoader, "", "api.Sections", "getTags", Seq(classOf[UUID]), "GET", """""", _prefix + """api/sections/$id<[^/]+>/tags""")
      )
    }
  
    def description(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Sections]).description(id), HandlerDef(this.getClass.getClassLoader, "", "api.Sections", "description", Seq(classOf[UUID]), "POST", """""", _prefix + """api/sections/$id<[^/]+>/description""")
      )
    }
  
    /**
     * The path uses the plural comments, although the method name is singular.
     */
    def comment(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Sections]).comment(id), HandlerDef(this.getClass.getClassLoader, "", "api.Sections", "comment", Seq(classOf[UUID]), "POST", """""", _prefix + """api/sections/$id<[^/]+>/comments""")
      )
    }
  
  }

}
