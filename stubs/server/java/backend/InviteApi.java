// The backend replacement's part for invitations: splitting contacts into members and people to
// invite, sending (recording) invitations, the invited list, and a replacement for Google's
// contacts feed (an Atom feed of the account's contacts, as gdata's ContactsService reads it).
package backend;

import static backend.Backend.obj;
import static backend.Backend.p;
import static backend.Backend.ret;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class InviteApi {

	private final State s;

	InviteApi(State s) {
		this.s = s;
	}

	/** Of the given emails: members (other than the asker) and, of the rest, those not invited yet. */
	Object gmailUserFriends(Map<String, String> p) {
		String me = p(p, "userid");
		Map<String, State.Invitation> sent = invitationsOf(me);
		List<Object> members = new ArrayList<>();
		List<Object> invite = new ArrayList<>();
		List<String> seen = new ArrayList<>();
		for (String email : p(p, "emailids").split(",")) {
			email = email.trim();
			if (email.isEmpty() || seen.contains(email.toLowerCase())) {
				continue;
			}
			seen.add(email.toLowerCase());
			State.User u = s.userByEmail(email);
			if (u != null && !u.id.equals(me)) {
				members.add(obj("iUserId", u.id, "vEmail", u.email, "vFirstName", u.firstName, "vLastName", u.lastName,
						"vProfileImage", s.profileFile(u), "vProfileURL", s.profileImage(u)));
			} else if (u == null && !sent.containsKey(email.toLowerCase())) {
				invite.add(obj("id", String.valueOf(invite.size() + 1), "vEmail", email));
			}
		}
		return ret("status", "success", "data", obj("totalinvited", String.valueOf(sent.size()), "member", members,
				"invite", invite));
	}

	/** Records an invitation to each email (a resend dates it anew); totalcnt is the user's total. */
	Object sendMailToFriend(Map<String, String> p) {
		if (s.user(p(p, "userid")) == null) {
			return obj("msg", "Unknown user", "totalcnt", "0");
		}
		Map<String, State.Invitation> sent = invitationsOf(p(p, "userid"));
		int n = 0;
		for (String email : p(p, "emailids").split(",")) {
			if (email.trim().contains("@")) {
				State.Invitation inv = new State.Invitation();
				inv.email = email.trim();
				inv.type = p(p, "type").isEmpty() ? "Email" : p(p, "type");
				inv.date = State.now();
				sent.remove(inv.email.toLowerCase());
				sent.put(inv.email.toLowerCase(), inv);
				n++;
			}
		}
		return obj("msg", n == 0 ? "No email address to invite" : "Invitation sent to " + n + (n == 1 ? " contact" : " contacts"),
				"totalcnt", String.valueOf(sent.size()));
	}

	/** The user's invitations, latest first, paged by pageno. */
	Object invitedUsers(Map<String, String> p) {
		List<State.Invitation> all = new ArrayList<>(invitationsOf(p(p, "userid")).values());
		List<Object> items = new ArrayList<>();
		for (int i = all.size() - 1; i >= 0; i--) {
			State.Invitation inv = all.get(i);
			items.add(obj("vSocialValue", inv.email, "eSocialType", inv.type, "dtAddedDate", inv.date));
		}
		return ret("status", "success", "totRec", String.valueOf(all.size()),
				"invitedcontact", PeopleApi.page(items, Math.max(1, PeopleApi.number(p(p, "pageno"), 1)), PeopleApi.LIST_PAGE_SIZE));
	}

	private Map<String, State.Invitation> invitationsOf(String userId) {
		return s.invitations.computeIfAbsent(userId, k -> new LinkedHashMap<>());
	}

	/** The Atom contacts feed of the account (GData version 3). */
	String contactsFeed(String account) {
		// Every contact of the account goes into one page: startIndex is fixed at 1 and
		// itemsPerPage equals totalResults, and only the account reaches this method, so no paging
		// choice is honoured. Google's contacts feed pages its entries through the start-index and
		// max-results parameters.
		List<State.Contact> contacts = s.googleContacts.getOrDefault(account.toLowerCase(), new ArrayList<>());
		String updated = State.now().replace(' ', 'T') + ".000Z";
		String kind = "<category scheme='http://schemas.google.com/g/2005#kind' term='http://schemas.google.com/contact/2008#contact'/>";
		StringBuilder xml = new StringBuilder("<?xml version='1.0' encoding='UTF-8'?>\n")
				.append("<feed xmlns='http://www.w3.org/2005/Atom' xmlns:openSearch='http://a9.com/-/spec/opensearch/1.1/'")
				.append(" xmlns:gContact='http://schemas.google.com/contact/2008' xmlns:gd='http://schemas.google.com/g/2005'>")
				.append("<id>").append(esc(account)).append("</id><updated>").append(updated).append("</updated>").append(kind)
				.append("<title>").append(esc(account)).append("'s Contacts</title>")
				.append("<author><name>").append(esc(account)).append("</name><email>").append(esc(account)).append("</email></author>")
				.append("<openSearch:totalResults>").append(contacts.size()).append("</openSearch:totalResults>")
				.append("<openSearch:startIndex>1</openSearch:startIndex>")
				.append("<openSearch:itemsPerPage>").append(contacts.size()).append("</openSearch:itemsPerPage>");
		for (int i = 0; i < contacts.size(); i++) {
			State.Contact c = contacts.get(i);
			xml.append("<entry><id>").append(s.base).append("/m8/feeds/contacts/").append(esc(account)).append("/base/").append(i + 1)
					.append("</id><updated>").append(updated).append("</updated>").append(kind)
					.append("<title>").append(esc(c.name)).append("</title>")
					.append("<gd:name><gd:fullName>").append(esc(c.name)).append("</gd:fullName></gd:name>")
					.append("<gd:email rel='http://schemas.google.com/g/2005#other' address='").append(esc(c.email))
					.append("' primary='true'/></entry>");
		}
		return xml.append("</feed>").toString();
	}

	private static String esc(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;").replace("\"", "&quot;");
	}
}
