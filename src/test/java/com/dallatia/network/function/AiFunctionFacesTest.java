/*
 * Drives the AI face and object calls against the recorder, which keeps a face library, face
 * groups, extra faces and stored snapshot lists between calls within a test. Helpers add faces and
 * return their ids, fetch one face by id with its image, and count the matches of a name search.
 * The tests chain these helpers so that each step checks the effect of the step before it. The
 * snapshot tests instead load records straight into the recorder with snaps, then search, page and
 * fetch them. Every reply is read through await.
 */
package com.dallatia.network.function;

import static com.dallatia.network.function.AiFunctionSetupTest.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dallatia.network.RecorderTest;
import com.dallatia.network.dallatia.bean.ai.AddCompareFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.AddExtraFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.AddFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.AddFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.ApiSnapedFaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.ChangeFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.ExtFaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdAddedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedObjectRequest;
import com.dallatia.network.dallatia.bean.ai.GetByIndexAddedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetByIndexSnapedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetByIndexSnapedObjectRequest;
import com.dallatia.network.dallatia.bean.ai.GetExtraFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.GroupBean;
import com.dallatia.network.dallatia.bean.ai.ModifyFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.ModifyFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.RemoveExtraFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesGroupRequestBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.SearchAddedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.SearchSnapedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.SearchSnapedObjectRequest;
import com.dallatia.network.dallatia.function.AiFunction;
import com.google.gson.JsonArray;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.recorder.AiRoutes;
import standin.recorder.RecorderServer;

public class AiFunctionFacesTest extends RecorderTest {

    /**
     * A null id is passed for faces still to be added, since the library assigns ids when it adds
     * them.
     */
    private static FaceInfoBean face(Long id, String name, String image) {
        FaceInfoBean face = new FaceInfoBean();
        face.setFaceId(id);
        face.setName(name);
        face.setImage(image);
        return face;
    }

    /** Adds the faces to the library and gives their ids. */
    private List<Long> add(FaceInfoBean... faces) throws Exception {
        AddFacesRequestBean add = new AddFacesRequestBean();
        add.setMsgId("add");
        add.setCount(faces.length);
        add.setFaceInfo(Arrays.asList(faces));
        List<Long> ids = new ArrayList<>();
        // The tests rely on ids coming back in the order the faces were given, so ids.get(i)
        // belongs to faces[i].
        for (FaceInfoBean f : await(AiFunction.addFaces(context, request(add), info())).getData().getFaceInfo()) {
            ids.add(f.getFaceId());
        }
        return ids;
    }

    private FaceInfoBean byId(long id) throws Exception {
        GetByIdAddedFacesRequestBean get = new GetByIdAddedFacesRequestBean();
        get.setFaceId(Collections.singletonList(id));
        // withImage 1 asks for the stored image as well, which the tests compare.
        get.setWithImage(1);
        List<FaceInfoBean> found = await(AiFunction.getByIdAddedFaces(context, request(get), info())).getData().getFaceInfo();
        // An empty list means no face has that id, and it is returned as null.
        return found.isEmpty() ? null : found.get(0);
    }

    private int search(String name) throws Exception {
        SearchAddedFacesRequestBean search = new SearchAddedFacesRequestBean();
        search.setName(name);
        // Only the count is used; matching is by part of the name, as the search for Ali finding
        // both Alice and Alina shows.
        return await(AiFunction.searchAddedFaces(context, request(search), info())).getData().getCount();
    }

    @Test
    public void addedFaceIsFoundBySearchIndexAndId() throws Exception {
        List<Long> ids = add(face(null, "Alice", "aaaa"), face(null, "Bob", "bbbb"), face(null, "Alina", "cccc"));
        assertEquals(3, ids.size());
        // Ali matches Alice and Alina but not Bob.
        assertEquals(2, search("Ali"));
        GetByIndexAddedFacesRequestBean page = new GetByIndexAddedFacesRequestBean();
        // Paging is expected to run over the last search's two matches: start index 1 leaves only
        // Alina, even though count 5 is asked for.
        page.setStartIndex(1);
        page.setCount(5);
        page.setNeedmd5(1);
        List<FaceInfoBean> found = await(AiFunction.getByIndexAddedFaces(context, request(page), info())).getData().getFaceInfo();
        assertEquals(1, found.size());
        assertEquals("Alina", found.get(0).getName());
        // needmd5 1 asks for a digest, 32 characters long as a hex MD5. The image is absent
        // because none was asked for.
        assertEquals(32, found.get(0).getMd5().length());
        assertNull(found.get(0).getImage());
        // A raw JSON string is accepted in place of a request bean, and the search for Bob counts
        // one.
        assertEquals(Integer.valueOf(1), await(AiFunction.searchAddedFaces(context, "{\"data\":{\"Name\":\"Bob\"}}", info())).getData().getCount());
        // ids.get(1) is Bob, added second, and withImage returns his image.
        assertEquals("bbbb", byId(ids.get(1)).getImage());
    }

    @Test
    public void faceIsModifiedThenRemoved() throws Exception {
        long id = add(face(null, "Carol", "cccc")).get(0);
        ModifyFacesRequestBean modify = new ModifyFacesRequestBean();
        modify.setFaceInfo(Collections.singletonList(face(id, "Caroline", "dddd")));
        assertEquals("Caroline", await(AiFunction.modifyFaces(context, request(modify), info())).getData().getFaceInfo().get(0).getName());
        assertEquals("dddd", byId(id).getImage());
        // id + 100 names no face that was added, so this change is expected to fail.
        modify.setFaceInfo(Collections.singletonList(face(id + 100, "Nobody", "x")));
        assertEquals("failed", await(AiFunction.modifyFaces(context, request(modify), info())).getResult());

        RemoveFacesRequestBean remove = new RemoveFacesRequestBean();
        remove.setFaceInfo(Collections.singletonList(face(id, null, null)));
        // One face is removed, and fetching it by id then finds nothing.
        assertEquals(Integer.valueOf(1), await(AiFunction.removeFaces(context, request(remove), info())).getData().getCount());
        assertNull(byId(id));
        // Carol would still match Caroline, so a count of zero shows the face itself is gone, not
        // merely renamed.
        assertEquals(0, search("Carol"));
    }

    @Test
    public void comparedFaceMatchesTheMostSimilarLibraryFace() throws Exception {
        List<Long> ids = add(face(null, "Dan", "0123456789"), face(null, "Eve", "abcdefghij"));
        AddCompareFacesRequestBean compare = new AddCompareFacesRequestBean();
        // The probe shares its first seven of ten characters, position by position, with Eve's
        // image and none with Dan's. The expected similarity of 70 matches that share, and Eve's
        // id is expected as the match.
        compare.setFaceInfo(Collections.singletonList(face(null, null, "abcdefgxyz")));
        FaceInfoBean match = await(AiFunction.addCompareFaces(context, request(compare), info())).getData().getFaceInfo().get(0);
        assertEquals(ids.get(1), match.getFaceId());
        assertEquals(Integer.valueOf(70), match.getSimilarity());
    }

    private void snaps(String key, String... snaps) {
        // Arrays.toString joins the records as [a, b, ...]. Gson parses that text leniently
        // despite the unquoted keys and single quotes, and the array is stored under the key for
        // the snapshot calls to read.
        recorder.put(key, RecorderServer.GSON.fromJson(Arrays.toString(snaps), JsonArray.class));
    }

    @Test
    public void snapedFacesAreSearchedPagedAndRead() throws Exception {
        snaps(AiRoutes.SNAPED_FACES, "{UUId:'f1',Chn:1,StartTime:100,FaceImage:'i1'}", "{UUId:'f2',Chn:2,StartTime:200,FaceImage:'i2'}",
                "{UUId:'f3',Chn:1,StartTime:300,FaceImage:'i3'}", "{UUId:'f4',Chn:1,StartTime:900,FaceImage:'i4'}");
        SearchSnapedFacesRequestBean search = new SearchSnapedFacesRequestBean();
        search.setChn(Collections.singletonList(1));
        search.setStartTime(100L);
        search.setEndTime(500L);
        // Channel 1 between 100 and 500 keeps f1 and f3. f2 is on channel 2 and f4 starts at 900,
        // while f1, starting exactly at 100, is counted.
        assertEquals(Integer.valueOf(2), await(AiFunction.searchSnapedFaces(context, request(search), info())).getData().getCount());
        GetByIndexSnapedFacesRequestBean page = new GetByIndexSnapedFacesRequestBean();
        page.setStartIndex(1);
        page.setCount(10);
        List<ApiSnapedFaceInfoBean> found = await(AiFunction.getByIndexSnapedFaces(context, request(page), info())).getData().getSnapedFaceInfo();
        // Start index 1 of those two matches is f3; its image is left out because none was asked
        // for.
        assertEquals("f3", found.get(0).getUuid());
        assertNull(found.get(0).getFaceImage());
        GetByIdSnapedFacesRequestBean byId = new GetByIdSnapedFacesRequestBean();
        byId.setUuids(Arrays.asList("f4", "f2"));
        byId.setWithFaceImage(1);
        found = await(AiFunction.getByIdSnapedFaces(context, request(byId), info())).getData().getSnapedFaceInfo();
        assertEquals(2, found.size());
        // Results follow the stored order, not the order asked for, so f2 comes before f4.
        assertEquals("i2", found.get(0).getFaceImage());
    }

    @Test
    public void snapedObjectsAreSearchedByTypePagedAndRead() throws Exception {
        snaps(AiRoutes.SNAPED_OBJECTS, "{UUId:'o1',Chn:1,Type:1,StartTime:100,ObjectImage:'car'}",
                "{UUId:'o2',Chn:1,Type:2,StartTime:200,ObjectImage:'man'}", "{UUId:'o3',Chn:3,Type:1,StartTime:300,ObjectImage:'bus'}");
        SearchSnapedObjectRequest search = new SearchSnapedObjectRequest();
        search.setType(Collections.singletonList(1));
        // Type 1 matches o1 and o3 on different channels, since no channel is given.
        assertEquals(Integer.valueOf(2), await(AiFunction.searchSnapedObjects(context, request(search), info())).getData().getCount());
        GetByIndexSnapedObjectRequest page = new GetByIndexSnapedObjectRequest();
        page.setStartIndex(0);
        page.setCount(1);
        page.setWithObjectImage(1);
        // Index 0 of the matches is o1, returned with its image because one was asked for.
        assertEquals("car", await(AiFunction.getByIndexSnapedObjects(context, request(page), info())).getData()
                .getSnapedObjInfo().get(0).getObjectImage());
        GetByIdSnapedObjectRequest byId = new GetByIdSnapedObjectRequest();
        byId.setUUIds(Collections.singletonList("o3"));
        // Fetched by id, o3 carries its stored start time.
        assertEquals(300, await(AiFunction.getByIdSnapedObjects(context, request(byId), info())).getData()
                .getSnapedObjInfo().get(0).getStartTime());
    }

    private String groups() throws Exception {
        GetFacesGroupRequestBean get = new GetFacesGroupRequestBean();
        get.setTypeFlags(255);
        // The groups reply is used as raw text and checked by substring.
        return await(AiFunction.getFacesGroup(context, request(get), info()));
    }

    @Test
    public void faceGroupsAreAddedModifiedChangedAndRemoved() throws Exception {
        GroupBean<Object, Object> group = new GroupBean<>();
        group.setName("Staff");
        group.setDetectType(1);
        group.setSimilarity(80);
        AddFacesGroupRequestBean add = new AddFacesGroupRequestBean();
        add.setGroup(Collections.singletonList(group));
        Long groupId = await(AiFunction.addFacesGroup(context, request(add), info())).getData().getGroup().get(0).getId();
        assertTrue(groups().contains("\"Name\":\"Staff\""));

        // Reusing the bean with the returned id points the modify at the group just added.
        group.setId(groupId);
        group.setName("Guards");
        ModifyFacesGroupRequestBean modify = new ModifyFacesGroupRequestBean();
        modify.setGroup(Collections.singletonList(group));
        await(AiFunction.modifyFacesGroup(context, request(modify), info()));
        assertTrue(groups().contains("\"Name\":\"Guards\""));

        long faceId = add(face(null, "Frank", "ffff")).get(0);
        ChangeFacesGroupRequestBean change = new ChangeFacesGroupRequestBean();
        change.setGroup(groupId);
        change.setFaceInfoBeanList(Collections.singletonList(face(faceId, null, null)));
        await(AiFunction.changeFacesGroup(context, request(change), info()));
        // The face's group id reads back as the group it was moved to.
        assertEquals(groupId, byId(faceId).getGrpId());

        RemoveFacesGroupRequestBean remove = new RemoveFacesGroupRequestBean();
        remove.setGroup(Collections.singletonList(group));
        assertEquals("success", await(AiFunction.removeFacesGroup(context, request(remove), info())).getResult());
        assertFalse(groups().contains("Guards"));
        // Removing the group is expected to remove the faces in it as well.
        assertNull(byId(faceId));
        GroupBean<Object, Object> builtIn = new GroupBean<>();
        builtIn.setId(1L);
        remove.setGroup(Collections.singletonList(builtIn));
        // Removing the group with id 1 is expected to be refused.
        assertEquals("failed", await(AiFunction.removeFacesGroup(context, request(remove), info())).getResult());
    }

    @Test
    public void extraFacesAreReportedReadAndRemoved() throws Exception {
        ExtFaceInfoBean picture = new ExtFaceInfoBean();
        picture.setImage("gggg");
        ExtFaceInfoBean other = new ExtFaceInfoBean();
        other.setImage("hhhh");
        AddExtraFacesRequestBean add = new AddExtraFacesRequestBean();
        add.setExtFaceInfoList(Arrays.asList(picture, other));
        // Only the first extra face's id is kept, for the removal below.
        Long first = await(AiFunction.addExtraFaces(context, request(add), info())).getData().getFaceInfo().get(0).getFaceId();
        GetExtraFacesRequestBean get = new GetExtraFacesRequestBean();
        get.setFaceId(-1L);
        get.setWithImage(1);
        // This request lists both added pictures in order, so index 1 is hhhh.
        assertEquals("hhhh", await(AiFunction.getExtraFaces(context, request(get), info())).getData().getFaceInfo().get(1).getImage());
        RemoveExtraFacesRequestBean remove = new RemoveExtraFacesRequestBean();
        remove.setFaceId(first);
        assertEquals(Integer.valueOf(1), await(AiFunction.removeExtraFaces(context, request(remove), info())).getData().getCount());
        // One picture remains after the removal.
        assertEquals(Integer.valueOf(1), await(AiFunction.getExtraFaces(context, request(get), info())).getData().getCount());
    }
}
