/*
 * Builds Play `Call` values, each pairing an HTTP verb with a URL for one metadata, people, space
 * or admin route, without sending any request. Every method joins `Routes.prefix`,
 * `Routes.defaultPrefix` and a fixed path. Path values are encoded with an implicit `PathBindable`
 * and query values with an implicit `QueryStringBindable`. The `Binders` import supplies bindables
 * such as the one for `UUID`. The methods share no state and can be called in any order.
 */
import Binders._
package api {
  import models.UUID

  class ReverseMetadata {
    def getDefinitions(): play.api.mvc.Call = {
      // The resulting `Call` carries only the verb and the relative URL; callers use it for links,
      // redirects or form actions.
      play.api.mvc.Call("GET", Routes.prefix + { Routes.defaultPrefix } + "api/metadata/definitions")
    }
  
    def getUrl(in_url:String): play.api.mvc.Call = {
      // `in_url` is appended as a single path segment through the `String` path binder.
      play.api.mvc.Call("GET", Routes.prefix + { Routes.defaultPrefix } + "api/metadata/url/" + implicitly[play.api.mvc.PathBindable[String]].unbind("in_url", in_url))
    }
  
    def addPromotedMetadataField(): play.api.mvc.Call = {
      play.api.mvc.Call("POST", Routes.prefix + { Routes.defaultPrefix } + "api/metadata/promoted")
    }
  
    def listPeople(term:String, limit:Int): play.api.mvc.Call = {
      // Both parameters are always sent, because each is wrapped in `Some`; for example, term
      // "ann" and limit 5 yield "api/metadata/people?term=ann&limit=5".
      play.api.mvc.Call("GET", Routes.prefix + { Routes.defaultPrefix } + "api/metadata/people" + play.core.Router.queryString(List(Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("term", term)), Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("limit", limit)))))
    }
  
    def getAutocompleteName(filter:String): play.api.mvc.Call = {
      play.api.mvc.Call("GET", Routes.prefix + { Routes.defaultPrefix } + "api/metadata/autocompletenames" + play.core.Router.queryString(List(Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("filter", filter)))))
    }
  
    def deleteDefinition(id:UUID): play.api.mvc.Call = {
      // Unlike the other routes, this one sits under "admin/" rather than "api/".
      play.api.mvc.Call("DELETE", Routes.prefix + { Routes.defaultPrefix } + "admin/metadata/definitions/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id))
    }
  
    def addUserMetadata(): play.api.mvc.Call = {
      play.api.mvc.Call("POST", Routes.prefix + { Routes.defaultPrefix } + "api/metadata.jsonld")
    }
  
    def addDefinition(): play.api.mvc.Call = {
      play.api.mvc.Call("POST", Routes.prefix + { Routes.defaultPrefix } + "api/metadata/definitions")
    }
  
    def getDefinition(id:UUID): play.api.mvc.Call = {
      play.api.mvc.Call("GET", Routes.prefix + { Routes.defaultPrefix } + "api/metadata/definitions/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id))
    }
  
    def getDefinitionsDistinctName(): play.api.mvc.Call = {
      play.api.mvc.Call("GET", Routes.prefix + { Routes.defaultPrefix } + "api/metadata/distinctdefinitions")
    }
  
    def getPromotedMetadataFields(): play.api.mvc.Call = {
      play.api.mvc.Call("GET", Routes.prefix + { Routes.defaultPrefix } + "api/metadata/promoted")
    }
  
    def getPerson(pid:String): play.api.mvc.Call = {
      // `pid` passes through `dynamicString` before the path binder, unlike `in_url` in `getUrl`.
      play.api.mvc.Call("GET", Routes.prefix + { Routes.defaultPrefix } + "api/metadata/people/" + implicitly[play.api.mvc.PathBindable[String]].unbind("pid", play.core.Router.dynamicString(pid)))
    }
  
    def deletePromotedMetadataField(id:UUID): play.api.mvc.Call = {
      play.api.mvc.Call("DELETE", Routes.prefix + { Routes.defaultPrefix } + "api/metadata/promoted/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id))
    }
  
    def addDefinitionToSpace(id:UUID): play.api.mvc.Call = {
      // The space id sits mid-path, followed by "/metadata".
      play.api.mvc.Call("POST", Routes.prefix + { Routes.defaultPrefix } + "api/spaces/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id) + "/metadata")
    }
  
    def editDefinition(id:UUID, spaceId:Option[String] = None): play.api.mvc.Call = {
      // When `spaceId` is `None`, the list holds only `None`, so no query string is added; when it
      // is `Some("s1")`, the URL ends "?spaceId=s1".
      play.api.mvc.Call("PUT", Routes.prefix + { Routes.defaultPrefix } + "api/metadata/definitions/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id) + play.core.Router.queryString(List(if (spaceId == None) None else Some(implicitly[play.api.mvc.QueryStringBindable[Option[String]]].unbind("spaceId", spaceId)))))
    }
  
    def removeMetadata(id:UUID): play.api.mvc.Call = {
      // Deletes under the same "api/metadata.jsonld" path that `addUserMetadata` posts to, with
      // the id appended.
      play.api.mvc.Call("DELETE", Routes.prefix + { Routes.defaultPrefix } + "api/metadata.jsonld/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id))
    }
  
  }

}
