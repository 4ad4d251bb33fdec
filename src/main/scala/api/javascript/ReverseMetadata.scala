/*
 * Builds the browser-side reverse routes for the metadata HTTP API. Each method returns a
 * JavascriptReverseRoute that pairs an exposed name with the source of a JavaScript function. When
 * that function runs, it passes an HTTP method and URL for one endpoint to _wA. Every URL starts
 * with Routes.prefix and Routes.defaultPrefix, then adds a fixed path; path and query arguments
 * are encoded by the JavaScript that Play's PathBindable or QueryStringBindable javascriptUnbind
 * yields for the declared type. The methods share no state, so they can be called in any order.
 */
import Binders._
package api.javascript {
  import models.UUID

  class ReverseMetadata {
    def getDefinitions: play.core.Router.JavascriptReverseRoute = {
      // The first argument is the name the route is exposed under in JavaScript. It must stay in
      // step with the method name in the Scala class.
      play.core.Router.JavascriptReverseRoute(
        "api.Metadata.getDefinitions",
        """
      function() {
      return _wA({method:"GET", url:"""" + Routes.prefix + { Routes.defaultPrefix } + """" + "api/metadata/definitions"})
      }
   """
      )
    }
  
    /**
     * The in_url argument goes straight into the String path binder, so its encoding is left to
     * that binder's JavaScript.
     */
    def getUrl: play.core.Router.JavascriptReverseRoute = {
      play.core.Router.JavascriptReverseRoute(
        "api.Metadata.getUrl",
        """
      function(in_url) {
      return _wA({method:"GET", url:"""" + Routes.prefix + { Routes.defaultPrefix } + """" + "api/metadata/url/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("in_url", in_url)})
      }
   """
      )
    }
  
    /**
     * This route, getPromotedMetadataFields and deletePromotedMetadataField share the
     * api/metadata/promoted path and differ in HTTP method, with DELETE adding a UUID segment.
     */
    def addPromotedMetadataField: play.core.Router.JavascriptReverseRoute = {
      play.core.Router.JavascriptReverseRoute(
        "api.Metadata.addPromotedMetadataField",
        """
      function() {
      return _wA({method:"POST", url:"""" + Routes.prefix + { Routes.defaultPrefix } + """" + "api/metadata/promoted"})
      }
   """
      )
    }
  
    /**
     * Both query pairs go through _qS, which joins them into a query string, so listPeople("ann",
     * 5) gives api/metadata/people?term=ann&limit=5; limit uses the Int binder rather than the
     * String one.
     */
    def listPeople: play.core.Router.JavascriptReverseRoute = {
      play.core.Router.JavascriptReverseRoute(
        "api.Metadata.listPeople",
        """
      function(term,limit) {
      return _wA({method:"GET", url:"""" + Routes.prefix + { Routes.defaultPrefix } + """" + "api/metadata/people" + _qS([(""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("term", term), (""" + implicitly[play.api.mvc.QueryStringBindable[Int]].javascriptUnbind + """)("limit", limit)])})
      }
   """
      )
    }
  
    /**
     * The single filter value is sent as a query parameter, not as a path segment.
     */
    def getAutocompleteName: play.core.Router.JavascriptReverseRoute = {
      play.core.Router.JavascriptReverseRoute(
        "api.Metadata.getAutocompleteName",
        """
      function(filter) {
      return _wA({method:"GET", url:"""" + Routes.prefix + { Routes.defaultPrefix } + """" + "api/metadata/autocompletenames" + _qS([(""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("filter", filter)])})
      }
   """
      )
    }
  
    /**
     * Unlike the other definition routes, this one sits under admin/ rather than api/.
     */
    def deleteDefinition: play.core.Router.JavascriptReverseRoute = {
      play.core.Router.JavascriptReverseRoute(
        "api.Metadata.deleteDefinition",
        """
      function(id) {
      return _wA({method:"DELETE", url:"""" + Routes.prefix + { Routes.defaultPrefix } + """" + "admin/metadata/definitions/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id)})
      }
   """
      )
    }
  
    /**
     * The function takes no arguments, so the metadata document must be supplied as the request
     * body by whoever calls the route.
     */
    def addUserMetadata: play.core.Router.JavascriptReverseRoute = {
      play.core.Router.JavascriptReverseRoute(
        "api.Metadata.addUserMetadata",
        """
      function() {
      return _wA({method:"POST", url:"""" + Routes.prefix + { Routes.defaultPrefix } + """" + "api/metadata.jsonld"})
      }
   """
      )
    }
  
    /**
     * This shares its URL with getDefinitions; only the POST method tells the two endpoints apart.
     */
    def addDefinition: play.core.Router.JavascriptReverseRoute = {
      play.core.Router.JavascriptReverseRoute(
        "api.Metadata.addDefinition",
        """
      function() {
      return _wA({method:"POST", url:"""" + Routes.prefix + { Routes.defaultPrefix } + """" + "api/metadata/definitions"})
      }
   """
      )
    }
  
    /**
     * The id must be something the UUID path binder can unbind, and it forms the last path
     * segment.
     */
    def getDefinition: play.core.Router.JavascriptReverseRoute = {
      play.core.Router.JavascriptReverseRoute(
        "api.Metadata.getDefinition",
        """
      function(id) {
      return _wA({method:"GET", url:"""" + Routes.prefix + { Routes.defaultPrefix } + """" + "api/metadata/definitions/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id)})
      }
   """
      )
    }
  
    /**
     * This takes no parameters and reads from a separate distinctdefinitions path, not from the
     * definitions collection.
     */
    def getDefinitionsDistinctName: play.core.Router.JavascriptReverseRoute = {
      play.core.Router.JavascriptReverseRoute(
        "api.Metadata.getDefinitionsDistinctName",
        """
      function() {
      return _wA({method:"GET", url:"""" + Routes.prefix + { Routes.defaultPrefix } + """" + "api/metadata/distinctdefinitions"})
      }
   """
      )
    }
  
    def getPromotedMetadataFields: play.core.Router.JavascriptReverseRoute = {
      play.core.Router.JavascriptReverseRoute(
        "api.Metadata.getPromotedMetadataFields",
        """
      function() {
      return _wA({method:"GET", url:"""" + Routes.prefix + { Routes.defaultPrefix } + """" + "api/metadata/promoted"})
      }
   """
      )
    }
  
    /**
     * Here pid passes through encodeURIComponent before the String binder sees it, which getUrl
     * does not do for in_url.
     */
    def getPerson: play.core.Router.JavascriptReverseRoute = {
      play.core.Router.JavascriptReverseRoute(
        "api.Metadata.getPerson",
        """
      function(pid) {
      return _wA({method:"GET", url:"""" + Routes.prefix + { Routes.defaultPrefix } + """" + "api/metadata/people/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("pid", encodeURIComponent(pid))})
      }
   """
      )
    }
  
    def deletePromotedMetadataField: play.core.Router.JavascriptReverseRoute = {
      play.core.Router.JavascriptReverseRoute(
        "api.Metadata.deletePromotedMetadataField",
        """
      function(id) {
      return _wA({method:"DELETE", url:"""" + Routes.prefix + { Routes.defaultPrefix } + """" + "api/metadata/promoted/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id)})
      }
   """
      )
    }
  
    /**
     * The UUID here names a space and sits in the middle of the path, so addDefinitionToSpace(x)
     * yields api/spaces/x/metadata.
     */
    def addDefinitionToSpace: play.core.Router.JavascriptReverseRoute = {
      play.core.Router.JavascriptReverseRoute(
        "api.Metadata.addDefinitionToSpace",
        """
      function(id) {
      return _wA({method:"POST", url:"""" + Routes.prefix + { Routes.defaultPrefix } + """" + "api/spaces/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id) + "/metadata"})
      }
   """
      )
    }
  
    /**
     * When spaceId is null, the list handed to _qS holds only null, which _qS skips, so the URL
     * ends at the id. Otherwise it gains ?spaceId=<value> through the Option[String] binder.
     */
    def editDefinition: play.core.Router.JavascriptReverseRoute = {
      play.core.Router.JavascriptReverseRoute(
        "api.Metadata.editDefinition",
        """
      function(id,spaceId) {
      return _wA({method:"PUT", url:"""" + Routes.prefix + { Routes.defaultPrefix } + """" + "api/metadata/definitions/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id) + _qS([(spaceId == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[Option[String]]].javascriptUnbind + """)("spaceId", spaceId))])})
      }
   """
      )
    }
  
    /**
     * This is the DELETE counterpart of addUserMetadata's POST path, with the target metadata's
     * UUID appended.
     */
    def removeMetadata: play.core.Router.JavascriptReverseRoute = {
      play.core.Router.JavascriptReverseRoute(
        "api.Metadata.removeMetadata",
        """
      function(id) {
      return _wA({method:"DELETE", url:"""" + Routes.prefix + { Routes.defaultPrefix } + """" + "api/metadata.jsonld/" + (""" + implicitly[play.api.mvc.PathBindable[UUID]].javascriptUnbind + """)("id", id)})
      }
   """
      )
    }
  
  }

}
