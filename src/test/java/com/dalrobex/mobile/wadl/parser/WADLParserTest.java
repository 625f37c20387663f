/*
 * Checks that WADLParser builds a MobilAppRestServiceMeta tree from the WADL file named by the
 * wadl.file system property, both when returned directly and after main serialises it to the file
 * named by wadl.ser. System properties are process-wide, so each test sets them and tearDown
 * removes them.
 */
package com.dalrobex.mobile.wadl.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalrobex.mobile.wadl.bean.RestServices;
import com.dalrobex.mobile.wadl.bean.WebResource;
import com.dalrobex.mobile.wadl.ws.MobilAppRestServiceMeta;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WADLParserTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void setUp() {
		// A relative path, so it resolves against the working directory; a test needing another
		// file overrides it after this runs.
		System.setProperty("wadl.file", "config/webservice_wadl_1.4.xml");
	}

	@After
	public void tearDown() {
		// Clearing both stops one test's paths from leaking into the next.
		System.clearProperty("wadl.file");
		System.clearProperty("wadl.ser");
	}

	@Test
	public void getRestServiceMetaReadsServicesAndWebResources() throws Exception {
		checkMeta(WADLParser.getRestServiceMeta());
	}

	@Test
	public void mainWritesMetaThatReadsBack() throws Exception {
		File ser = new File(folder.getRoot(), "meta.ser");
		// Sends main's output into the temporary folder, which the rule deletes after the test.
		System.setProperty("wadl.ser", ser.getPath());
		WADLParser.main(new String[0]);
		// Reading the file back and running the same checks shows that the whole tree, down to
		// each WebResource, survives Java serialisation.
		ObjectInputStream ois = new ObjectInputStream(new FileInputStream(ser));
		try {
			checkMeta((MobilAppRestServiceMeta) ois.readObject());
		} finally {
			ois.close();
		}
	}

	@Test(expected = FileNotFoundException.class)
	public void missingWadlFileThrows() throws Exception {
		// The temporary folder is new and empty, so this name cannot exist.
		System.setProperty("wadl.file", new File(folder.getRoot(), "none.xml").getPath());
		WADLParser.getRestServiceMeta();
	}

	private void checkMeta(MobilAppRestServiceMeta meta) {
		assertEquals("http://localhost:8080/mobile/rest/", meta.getPath());
		List<RestServices> services = meta.getServiceList();
		// The indexed checks below rely on the order of the lists the parser returns.
		assertEquals(2, services.size());

		RestServices flight = services.get(0);
		assertEquals("/flight", flight.getPath());
		assertFalse(flight.isSecure());
		assertEquals(2, flight.getWebResourceList().size());
		checkWebResource(flight.getWebResourceList().get(0), "search", "POST", "application/json", Arrays.asList("origin", "destination"));
		checkWebResource(flight.getWebResourceList().get(1), "status", "GET", "application/xml", Arrays.asList("flightNo"));

		RestServices booking = services.get(1);
		assertEquals("/secure/booking", booking.getPath());
		assertTrue(booking.isSecure());
		// the "archive" resource has no method and is skipped
		assertEquals(1, booking.getWebResourceList().size());
		// Expects null rather than an empty list, so the test fails if the parser returns an empty
		// list for a resource without parameters.
		checkWebResource(booking.getWebResourceList().get(0), "list", "GET", "application/json", null);
	}

	private void checkWebResource(WebResource webResource, String path, String method, String mediaType, List<String> params) {
		assertEquals(path, webResource.getPath());
		assertEquals(method, webResource.getMethod());
		assertEquals(mediaType, webResource.getMediaType());
		assertEquals(params, webResource.getParams());
	}
}
