/*
 * Reads a WADL XML file into a DOM and turns it into a service description object. getDoc parses
 * the file named by the wadl.file system property. getRestServiceMeta then walks each resources
 * element, builds one RestServices for each direct resource child, and one WebResource for each
 * resource nested inside that. main runs the extraction, writes the result with Java object
 * serialization to the file named by wadl.ser, and prints it.
 */
package com.dalrobex.mobile.wadl.parser;

import com.dalrobex.mobile.wadl.bean.RestServices;
import com.dalrobex.mobile.wadl.bean.WebResource;
import com.dalrobex.mobile.wadl.ws.MobilAppRestServiceMeta;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class WADLParser {
	

	/**
	 * Builds the metadata three levels deep: resources elements, then their child resource
	 * elements as services, then those children's resource elements as web resources.
	 */
	public static MobilAppRestServiceMeta getRestServiceMeta() throws Exception{
		MobilAppRestServiceMeta appRestServiceMeta = new MobilAppRestServiceMeta();
		List<RestServices> serviceList = new ArrayList<RestServices>();
		 Document document = getDoc();

		          NodeList nList = document.getElementsByTagName("resources");
		          for (int temp = 0; temp < nList.getLength(); temp++) {

		             Node nNode = nList.item(temp);
		             

		             Element eElement = (Element) nNode;

		  			// The base attribute is written on every pass, so with several resources
		  			// elements only the last one's base remains.
		  			appRestServiceMeta.setPath(eElement.getAttribute("base"));

		  			NodeList resourceList = nNode.getChildNodes();
		  			
		  			for(int i=0;i < resourceList.getLength();i++){
		  				Node restServiceNode = resourceList.item(i);
		  				// Created for every child node, including whitespace text nodes, but
		  				// stored only when the child is a resource element.
		  				RestServices restServices = new RestServices();
		  					
			  				if("resource".equalsIgnoreCase(restServiceNode.getNodeName())){
			  					
			  					Element eElementRes = (Element) restServiceNode;
			  					String resPath = eElementRes.getAttribute("path");
			  					restServices.setPath(resPath);
			  					System.out.println("Rest Service Path "+eElementRes.getAttribute("path"));
			  					// A service counts as secure purely by its path prefix, e.g.
			  					// "/secure/booking" is secure while "/booking" is not.
			  					if(resPath.startsWith("/secure")){
			  						restServices.setSecure(true);
			  					}
			  					
			  					NodeList webResourceNodeList = restServiceNode.getChildNodes();
			  					
			  					List<WebResource> webResourceList = new ArrayList<WebResource>();	
			  					
			  					for(int j=0;j<webResourceNodeList.getLength();j++){
			  						Node webResourceNode = webResourceNodeList.item(j);
			  						if(webResourceNode!=null){
				  						
				  						WebResource webResource = new WebResource();
				  						if("resource".equalsIgnoreCase(webResourceNode.getNodeName())){
					  						Element eElementWebRes = (Element) webResourceNode;
					  						webResource.setPath(eElementWebRes.getAttribute("path"));
					  						
					  						// getElementsByTagName searches all descendants in
					  						// document order, so this takes the first method
					  						// anywhere below the nested resource, possibly one
					  						// under a deeper resource.
					  						Element jsonMethodResource = (Element) eElementWebRes.getElementsByTagName("method").item(0);
					  						if(jsonMethodResource == null){
					  							// A nested resource with no method descendant is
					  							// dropped and never added to the list.
					  							continue;
					  						}
					  						webResource.setMethod(jsonMethodResource.getAttribute("name"));
	
					  						NodeList methodRequest = jsonMethodResource.getElementsByTagName("request");
					  						NodeList methodResponse = jsonMethodResource.getElementsByTagName("response");
					  						// Only the first response and its first representation
					  						// are read; the media type stays unset when either is
					  						// absent.
					  						if(methodResponse.item(0)!=null){
					  							NodeList methodResponseMediaType = ((Element)methodResponse.item(0)).getElementsByTagName("representation");
					  							if(methodResponseMediaType.item(0) != null){
						  							webResource.setMediaType(((Element)methodResponseMediaType.item(0)).getAttribute("mediaType"));
						  						}
					  						}
					  						
					  						
					  						if(methodRequest.item(0)!=null){
					  							Node representationNode = ((Element)methodRequest.item(0)).getElementsByTagName("representation").item(0);
					  							NodeList requestParms = null;
					  							// Params come from the request's first
					  							// representation when there is one, otherwise from
					  							// the request itself; either way the search covers
					  							// all descendants, so deeper params are included
					  							// too.
					  							if(representationNode!=null){
					  								requestParms = ((Element)representationNode)
					  											.getElementsByTagName("param");
					  							}else{
					  								requestParms = ((Element)methodRequest.item(0))
					  											.getElementsByTagName("param");
					  							}
					  							List<String> params = new ArrayList<String>();
					  							for(int k=0;k<requestParms.getLength();k++){
					  								Element parm = (Element)requestParms.item(k); 
					  								params.add(parm.getAttribute("name"));
					  							}
					  							
					  							webResource.setParams(params);
					  							webResourceList.add(webResource);
					  						}else{
					  							webResourceList.add(webResource);
					  						}
				  						}
				  						
				  						
					  				}
			  					}			  				
			  					restServices.setWebResourceList(webResourceList);		  					
			  					System.out.println("Adding Rest Service Meta "+restServices.getPath());
			  					serviceList.add(restServices);
			  				}
		  			}
		          }
		          
		          appRestServiceMeta.setServiceList(serviceList);
		          
		          
		          return appRestServiceMeta;
		        
	}

	public static Document getDoc() throws Exception {
		// The file location comes from the wadl.file system property, with a fixed fallback path
		// when it is unset.
		File fXmlFile = new File(System.getProperty("wadl.file", "D:/mobile_ibe_evn/EclipseWSP_EKAPP/WADLReader/config/webservice_wadl_1.4.xml"));

		      DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		      // Do not resolve external entities or DTDs
		      dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		      dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		      dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		      dbFactory.setExpandEntityReferences(false);
		      DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
		      Document doc = dBuilder.parse(fXmlFile);
		       
		      return doc;
	}
	
	public static void main(String []args) throws Exception{
		MobilAppRestServiceMeta restServiceMeta = getRestServiceMeta();
		try
      {
         // The output location comes from the wadl.ser system property, with a fixed default when
         // it is unset.
         FileOutputStream fout = new FileOutputStream(System.getProperty("wadl.ser", "D:\\MobilAppRestServiceMeta.ser"));
         ObjectOutputStream oos = new ObjectOutputStream(fout);
         // writeObject serializes the whole object graph, so every reachable object must be
         // Serializable or an exception is thrown; that exception is caught and printed below, and
         // the summary still prints.
         oos.writeObject(restServiceMeta);
         oos.close();
         System.out.println("Done");
      }catch(Exception ex)
       {
         ex.printStackTrace();
       }
		
		// The printed summary relies on the meta object's toString.
		System.out.println("WebService Meta "+restServiceMeta);
	}

}
