package model;

/**
 * One job posting, read from a child of a region node (for example "Canada/<key>"). Only the
 * children the lists show are mapped.
 */
public class JobPosting {
    private String jobtitle;
    private String company;
    private String country;

    public JobPosting() {
    }

    public String getJobtitle() {
        return jobtitle;
    }

    public void setJobtitle(String jobtitle) {
        this.jobtitle = jobtitle;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
